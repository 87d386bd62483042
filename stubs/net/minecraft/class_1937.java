// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public record class_1937(List<class_1297> entities) {
    public <T> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        // Only each entity's point position is tested against the box, not its bounding box as in
        // Minecraft.
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e)).map(type::cast).filter(filter).toList();
    }

    public void method_43128(class_3222 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound pitch " + pitch + " at " + x + " " + y + " " + z);
    }
}
