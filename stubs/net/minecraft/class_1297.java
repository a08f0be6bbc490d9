// Stand-in for an entity.
package net.minecraft;

public class class_1297 {
    public enum class_5529 { field_26999 }
}
