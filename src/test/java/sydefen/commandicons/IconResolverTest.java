/*
 * Checks which icon IconResolver.resolve picks for a suggestion, given the typed input line before
 * it. The helpers reduce the Icon to "item ID", "texture PATH" or "fallback" so each case is one
 * assertion. Each test registers only the items it expects, so a rule whose item is missing ends
 * in the fallback. Player names come from a predicate, and biomes only from a loaded world.
 */
package sydefen.commandicons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IconResolverTest {

    @BeforeEach
    void emptyGame() {
        Game.reset();
    }

    /**
     * Passes no player-name predicate, so no value counts as a player.
     */
    private static String icon(String input, String value) {
        return icon(input, value, null);
    }

    private static String icon(String input, String value, Predicate<String> playerNames) {
        IconResolver.Icon icon = IconResolver.resolve(input, value, PlatformImpl.INSTANCE, playerNames);
        if (icon.kind == IconResolver.Icon.KIND_ITEM) return "item " + icon.itemId;
        if (icon.kind == IconResolver.Icon.KIND_TEXTURE) return "texture " + icon.tex.path;
        return "fallback";
    }

    @Test
    void selectorsGetAnEggACompassOrAHead() {
        Game.items("spawn_egg", "compass", "player_head");
        // Each selector needs its item registered; a bare "@" is expected to get the head, like
        // "@p".
        assertEquals("item spawn_egg", icon("/kill ", "@e"));
        assertEquals("item compass", icon("/kill ", "@r"));
        assertEquals("item player_head", icon("/kill ", "@p"));
        assertEquals("item player_head", icon("/kill ", "@"));
    }

    @Test
    void commandRulesFollowTheTypedCommand() {
        Game.items("diamond", "shield", "ender_eye", "milk_bucket", "diamond_chestplate", "blue_wool",
                "enchanted_book");
        Game.register(BuiltInRegistries.f_256876_, "sharpness");
        assertEquals("item diamond", icon("/gamemode ", "creative"));
        // Under "/defaultgamemode " the short "c" still means creative.
        assertEquals("item diamond", icon("/defaultgamemode ", "c"));
        assertEquals("item shield", icon("/gamemode ", "s"));
        // "s" gives the shield, while "sp" gives the ender eye, so the two prefixes are told
        // apart.
        assertEquals("item ender_eye", icon("/gamemode ", "sp"));
        assertEquals("item milk_bucket", icon("/difficulty ", "peaceful"));
        assertEquals("item diamond_chestplate", icon("/difficulty ", "hard"));
        // The colour value picks a wool: "dark_blue" is expected to give blue_wool.
        assertEquals("item blue_wool", icon("/team modify red color ", "dark_blue"));
        assertEquals("item enchanted_book", icon("/enchant @s ", "minecraft:sharpness"));
        // Game mode names are expected to give an icon only after a game mode command.
        assertEquals("fallback", icon("/give @s ", "creative"));
    }

    @Test
    void structuresMatchBySubstringAndChainsFallBack() {
        Game.items("bell", "gold_block");
        // "minecraft:village_plains" is expected to get the bell, as the test name says, by a
        // substring match.
        assertEquals("item bell", icon("/locate structure ", "minecraft:village_plains"));
        assertEquals("item gold_block", icon("/locate structure ", "desert_pyramid"));
        // With only bell and gold_block registered, "bastion_remnant" is expected to get the
        // fallback.
        assertEquals("fallback", icon("/locate structure ", "bastion_remnant"));
    }

    @Test
    void commandNamesAfterTheSlash() {
        Game.items("chest");
        // Right after "/", the value is read as a command name.
        assertEquals("item chest", icon("/", "give"));
    }

    @Test
    void playerNamesKeepTheirCase() {
        Game.items("player_head");
        // Set.contains is case-sensitive, so "steve" is not found, and a null predicate finds no
        // one at all.
        Predicate<String> online = Set.of("Steve")::contains;
        assertEquals("item player_head", icon("/tell ", "Steve", online));
        assertEquals("fallback", icon("/tell ", "steve", online));
        assertEquals("fallback", icon("/tell ", "Steve", null));
    }

    @Test
    void entityTypesNeverFallThroughToItems() {
        Game.items("rotten_flesh", "armor_stand", "emerald", "bell");
        Game.register(BuiltInRegistries.f_256780_, "zombie", "armor_stand", "villager");
        // An entity type gets its own item: "zombie" gives rotten_flesh, not the item of the same
        // name.
        assertEquals("item rotten_flesh", icon("/summon ", "zombie"));
        assertEquals("item emerald", icon("/summon ", "villager"));
        // "armor_stand" is both an entity type and an item, yet the test expects the fallback
        // until spawn_egg is registered.
        assertEquals("fallback", icon("/summon ", "armor_stand"));
        Game.items("spawn_egg");
        assertEquals("item spawn_egg", icon("/summon ", "armor_stand"));
    }

    @Test
    void biomesNeedALoadedWorldAndMatchInTableOrder() {
        Game.items("prismarine", "snow_block", "oak_log", "crimson_fungus", "stone", "moss_block");
        Registry<Object> biomes = new Registry<>();
        Game.register(biomes, "frozen_ocean", "crimson_forest", "lush_caves");
        // The biome ids are registered, but no world is loaded yet, so the test expects the
        // fallback.
        assertEquals("fallback", icon("/locate biome ", "frozen_ocean"));
        Minecraft.m_91087_().f_91073_ = new ClientLevel(new RegistryAccess(Map.of(Registries.f_256952_, biomes)));
        // snow_block is registered too, but the test expects prismarine for frozen_ocean, the
        // first match in table order.
        assertEquals("item prismarine", icon("/locate biome ", "frozen_ocean"));
        // oak_log is also registered, yet crimson_forest is expected to give crimson_fungus.
        assertEquals("item crimson_fungus", icon("/locate biome ", "crimson_forest"));
        assertEquals("item moss_block", icon("/locate biome ", "lush_caves"));
    }

    @Test
    void itemsEnchantmentsAndEmptyValues() {
        Game.items("diamond", "enchanted_book");
        Game.register(BuiltInRegistries.f_256876_, "mending");
        assertEquals("item diamond", icon("/give @s ", "minecraft:diamond"));
        // "mending" is not an item but a registered enchantment, so the enchanted book is
        // expected.
        assertEquals("item enchanted_book", icon("/give @s ", "mending"));
        assertEquals("fallback", icon("/give @s ", "no_such_thing"));
        // An empty value is expected to give the fallback.
        assertEquals("fallback", icon("/give @s ", ""));
    }

    @Test
    void idsOfOtherNamespacesKeepTheirNamespace() {
        Game.items("othermod:ruby");
        // The id keeps "othermod", and createItemStack must build a stack from it that fails
        // m_41619_.
        assertEquals("item othermod:ruby", icon("/give @s ", "othermod:ruby"));
        assertFalse(((ItemStack) PlatformImpl.INSTANCE.createItemStack("othermod:ruby")).m_41619_());
    }

    @Test
    void vanillaTexturesAreFoundUnderTextures() {
        Game.items("barrier");
        Game.register(BuiltInRegistries.f_256975_, "tripwire");
        GuiGraphics graphics = new GuiGraphics();
        // Textures are scaled to 8 px: the 32x32 sun at 0.25 (32 × 0.25 = 8), and 16x16 tripwire
        // at 0.5.
        IconRenderer.draw(graphics, "/weather ", "clear", 10, 20);
        // Only the first 32x32 region of the 128x64 moon sheet is drawn.
        IconRenderer.draw(graphics, "/time ", "night", 10, 20);
        // A block value is expected to draw its texture from textures/block/.
        IconRenderer.draw(graphics, "/setblock ~ ~ ~ ", "tripwire", 10, 20);
        assertEquals(List.of(
                "blit minecraft:textures/environment/sun.png region 0,0 32x32 of 32x32 at 10,20 scale 0.25x0.25",
                "blit minecraft:textures/environment/moon_phases.png region 0,0 32x32 of 128x64 at 10,20 scale 0.25x0.25",
                "blit minecraft:textures/block/tripwire.png region 0,0 16x16 of 16x16 at 10,20 scale 0.5x0.5"),
                graphics.recorded);
    }
}
