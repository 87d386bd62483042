// Stand-in for Minecraft's sound events.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14725 = new class_6880<>(new class_3414());

    public record class_6880<T>(T comp_349) {}
}
