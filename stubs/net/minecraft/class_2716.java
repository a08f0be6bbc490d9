// Stand-in for the packet that removes entities.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.IntList;

public record class_2716(IntList method_36548) {
}
