// Stand-in for Minecraft's entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    final double x, y, z;

    /**
     * Minecraft's entity is built from a type and a world, not from a position.
     */
    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x; this.y = y; this.z = z;
    }

    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
