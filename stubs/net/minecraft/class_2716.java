// Stand-in for the packet that removes entities from the client.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.IntList;

public record class_2716(IntList method_36548) {
}
