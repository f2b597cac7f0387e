/*
 * Empties the shared game between tests and registers ids in it: items become a new Item in the
 * registry that GuiGraphics reads item ids from, and any other registry maps each id to its own
 * string.
 */
package sydefen.commandicons;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Test helper: empties the stand-in game and registers ids in it. */
final class Game {
    private Game() {}

    /** Empty registries, no player, no world. */
    static void reset() {
        // Fresh registries replace the old ones, so ids a previous test added are gone.
        BuiltInRegistries.f_257033_ = new Registry<>();
        BuiltInRegistries.f_256975_ = new Registry<>();
        BuiltInRegistries.f_256780_ = new Registry<>();
        BuiltInRegistries.f_256876_ = new Registry<>();
        // With no player and no world, player-name and biome lookups have nothing to read until a
        // test sets these.
        Minecraft.m_91087_().f_91074_ = null;
        Minecraft.m_91087_().f_91073_ = null;
    }

    static void items(String... ids) {
        for (String id : ids) Registry.m_122965_(BuiltInRegistries.f_257033_, ResourceLocation.m_135820_(id), new Item());
    }

    static void register(Registry<Object> registry, String... ids) {
        for (String id : ids) Registry.m_122965_(registry, ResourceLocation.m_135820_(id), id);
    }
}
