// Stand-in for Minecraft's server player.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1297 {
    private final String name;
    private final UUID id = UUID.randomUUID();

    public class_3222(String name, class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
        this.name = name;
        // Unlike Minecraft, constructing a player here also adds it to the world's entity list.
        world.entities().add(this);
    }

    public UUID method_5667() { return id; }
    public class_1937 method_51469() { return method_37908(); }
    public void method_7353(class_2561 text, boolean overlay) { System.out.println(name + (overlay ? " action bar: " : ": ") + text.text()); }
}
