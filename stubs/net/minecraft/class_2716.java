// Stand-in for the packet that removes entities from the client.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.IntList;

public class class_2716 {
    private final IntList ids;

    public class_2716(int... ids) {
        this.ids = IntList.of(ids);
    }

    public IntList method_36548() {
        return ids;
    }
}
