// Stand-in for the local player.
package net.minecraft;

public class class_746 {
    public boolean dead;

    public boolean method_29504() {
        return dead;
    }
}
