// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

/**
 * Stand-in for Minecraft's built-in registries, empty until the example or a test fills them. Only
 * items have a type of their own; the mod asks the others only whether an id is registered. Not
 * final, so a test can start from empty registries.
 */
public final class BuiltInRegistries {
    public static Registry<Item> f_257033_ = new Registry<>();
    public static Registry<Object> f_256975_ = new Registry<>();
    public static Registry<Object> f_256780_ = new Registry<>();
    public static Registry<Object> f_256876_ = new Registry<>();

    private BuiltInRegistries() {}
}
