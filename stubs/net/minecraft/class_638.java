// Stand-in for the client world.
package net.minecraft;

import java.util.HashMap;

public class class_638 {
    public final HashMap<Integer, class_1297> entities = new HashMap<>();

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    /**
     * Ignores the reason and only drops the map entry, unlike the game's client world, which marks
     * the entity removed with it.
     */
    public void method_2945(int id, class_1297.class_5529 reason) {
        entities.remove(id);
    }
}
