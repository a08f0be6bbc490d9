// Stand-in for the client network handler.
package net.minecraft;

public class class_634 {
    private class_638 field_3699;

    public class_634(class_638 world) {
        field_3699 = world;
    }

    /**
     * Unlike the game's handler, this stub runs no main-thread check first.
     */
    public void handleRemoveEntities(class_2716 packet) {
        packet.method_36548().forEach(id -> field_3699.method_2945(id, class_1297.class_5529.field_26999));
    }
}
