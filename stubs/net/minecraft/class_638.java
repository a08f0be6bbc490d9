// Stand-in for the client world.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

public class class_638 {
    public final Int2ObjectOpenHashMap<class_1297> entities = new Int2ObjectOpenHashMap<>();

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public void method_2945(int id, class_1297.class_5529 reason) {
        entities.remove(id);
    }
}
