/*
 * Answers Platform's questions against the running game. Ids are parsed into resource locations
 * and checked against the built-in registries, or, for biomes, against registries reached through
 * the client instance. Texture keys become TexRef paths only after the texture is found in the
 * resource manager. One shared instance serves all callers, and its only state is the fixed
 * colour-to-wool table filled once in the static block.
 */
package sydefen.commandicons;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Game-side implementation of {@link Platform}: registry lookups, texture checks and item stacks.
 */
public final class PlatformImpl implements Platform {

    public static final PlatformImpl INSTANCE = new PlatformImpl();

    /**
     * Keys are chat colour names and values are wool item ids. Some pairs share a wool: both
     * "dark_blue" and "blue" give "blue_wool". Shades also shift, so "gray" gives
     * "light_gray_wool" while "dark_gray" gives "gray_wool".
     */
    private static final Map<String, String> WOOL_BY_CHAT_COLOR = new HashMap<>();

    static {
        WOOL_BY_CHAT_COLOR.put("black",        "black_wool");
        WOOL_BY_CHAT_COLOR.put("dark_blue",    "blue_wool");
        WOOL_BY_CHAT_COLOR.put("dark_green",   "green_wool");
        WOOL_BY_CHAT_COLOR.put("dark_aqua",    "cyan_wool");
        WOOL_BY_CHAT_COLOR.put("dark_red",     "red_wool");
        WOOL_BY_CHAT_COLOR.put("dark_purple",  "purple_wool");
        WOOL_BY_CHAT_COLOR.put("gray",         "light_gray_wool");
        WOOL_BY_CHAT_COLOR.put("dark_gray",    "gray_wool");
        WOOL_BY_CHAT_COLOR.put("blue",         "blue_wool");
        WOOL_BY_CHAT_COLOR.put("green",        "lime_wool");
        WOOL_BY_CHAT_COLOR.put("aqua",         "light_blue_wool");
        WOOL_BY_CHAT_COLOR.put("red",          "red_wool");
        WOOL_BY_CHAT_COLOR.put("light_purple", "magenta_wool");
        WOOL_BY_CHAT_COLOR.put("yellow",       "yellow_wool");
        WOOL_BY_CHAT_COLOR.put("white",        "white_wool");
        WOOL_BY_CHAT_COLOR.put("gold",         "orange_wool");
    }

    private PlatformImpl() {}

    // Returns null for ids that are not valid resource locations.
    private static ResourceLocation parse(String id) {
        // An id without a namespace is in minecraft; one with a namespace, e.g. "othermod:ruby",
        // keeps it.
        return ResourceLocation.m_135820_(id);
    }

    /**
     * An id that fails to parse answers false before the registry is asked, so the registry is
     * never queried with a null location.
     */
    private static boolean in(Registry<?> registry, String id) {
        ResourceLocation loc = parse(id);
        return loc != null && registry.m_7804_(loc);
    }

    /**
     * Path is relative to minecraft:textures/ and must include the file extension. Any lookup
     * failure, including a resource manager that is not ready, counts as absent.
     */
    private static boolean hasTexture(String path) {
        // For example, "block/barrier.png" becomes "minecraft:textures/block/barrier.png", so
        // every texture is looked up in the minecraft namespace whatever the caller passes.
        ResourceLocation loc = ResourceLocation.m_135820_("minecraft:textures/" + path);
        if (loc == null) return false;
        try {
            return Minecraft.m_91087_().m_91098_().m_213713_(loc).isPresent();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean hasItem(String id) {
        return in(BuiltInRegistries.f_257033_, id);
    }

    @Override
    public boolean isBlock(String id) {
        return in(BuiltInRegistries.f_256975_, id);
    }

    @Override
    public boolean isEntityType(String id) {
        return in(BuiltInRegistries.f_256780_, id);
    }

    @Override
    public boolean isBiome(String id) {
        Minecraft mc = Minecraft.m_91087_();
        // Biomes come from registries reached through this field rather than from a built-in
        // registry, so every id answers false while it is null.
        if (mc.f_91073_ == null) return false;
        ResourceLocation loc = parse(id);
        if (loc == null) return false;
        try {
            // When the biome registry is absent the Optional is empty, and orElse turns that into
            // false.
            return mc.f_91073_.m_9598_().m_6632_(Registries.f_256952_).map(r -> r.m_7804_(loc))
                    .orElse(Boolean.FALSE);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isEnchantment(String id) {
        return in(BuiltInRegistries.f_256876_, id);
    }

    @Override
    public TexRef resolveTex(String key, String arg) {
        // A switch on a null String throws NullPointerException, so a null key is answered with
        // null first.
        if (key == null) return null;
        switch (key) {
            case "sun":
                // The region covers the whole 32 by 32 sheet.
                return hasTexture("environment/sun.png") ? new TexRef("environment/sun.png", 0, 0, 32, 32, 32, 32) : null;
            case "moon":
                // A 32 by 32 region at the origin of a 128 by 64 sheet selects the top-left cell
                // of a four-by-two grid.
                return hasTexture("environment/moon_phases.png") ? new TexRef("environment/moon_phases.png", 0, 0, 32, 32, 128, 64) : null;
            case "rain":
                // A 16 by 16 tile at the top-left of a 64 by 256 sheet.
                return hasTexture("environment/rain.png") ? new TexRef("environment/rain.png", 0, 0, 16, 16, 64, 256) : null;
            case "lightning":
                // The one-argument TexRef marks the whole texture, with region values of -1 and
                // sheet size 0.
                return hasTexture("entity/lightning_bolt.png") ? new TexRef("entity/lightning_bolt.png") : null;
            case "particle": {
                if (arg == null) return null;
                String p = "particle/" + arg + ".png";
                return hasTexture(p) ? new TexRef(p) : null;
            }
            case "wool": {
                if (arg == null) return null;
                // The argument is a bare prefix, so "red" gives "block/red_wool.png". Any argument
                // whose texture exists is accepted.
                String p = "block/" + arg + "_wool.png";
                return hasTexture(p) ? new TexRef(p) : null;
            }
            case "barrier":
                return hasTexture("block/barrier.png") ? new TexRef("block/barrier.png") : null;
            case "block": {
                if (arg == null) return null;
                String p = "block/" + arg + ".png";
                return hasTexture(p) ? new TexRef(p) : null;
            }
            default:
                return null;
        }
    }

    @Override
    public String woolItemId(String chatColor) {
        // Colours missing from the table, and null, give null.
        return WOOL_BY_CHAT_COLOR.get(chatColor);
    }

    @Override
    public Object createItemStack(String id) {
        ResourceLocation loc = parse(id);
        // Registration is checked first, so only a registered id reaches the item lookup. The
        // stack is returned typed as Object.
        if (loc == null || !BuiltInRegistries.f_257033_.m_7804_(loc)) return null;
        Item item = BuiltInRegistries.f_257033_.m_7745_(loc);
        if (item == null) return null;
        return new ItemStack(item);
    }
}
