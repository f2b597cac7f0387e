/*
 * Maps a text value from a command line to an icon: an item id, a platform texture reference, or
 * one shared fallback. Preference chains of item ids and texture requests sit in four tables
 * filled once at class load. The resolve method walks a fixed series of stages, each asking the
 * Platform what exists and stopping at the first chain entry it can show. The first token of the
 * input line selects command-specific rules, while the value itself is matched against selectors,
 * tables and registries. The class holds no state besides these tables.
 */
package sydefen.commandicons;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class IconResolver {
    private IconResolver() {}

    /**
     * Result value whose kind says which field is set: itemId only for KIND_ITEM, tex only for
     * KIND_TEXTURE, and neither for KIND_FALLBACK. Because the constructor is private, the two
     * factories and FALLBACK are the only ways to get one.
     */
    public static final class Icon {
        public static final int KIND_ITEM = 0;
        public static final int KIND_TEXTURE = 1;
        public static final int KIND_FALLBACK = 2;

        public final int kind;
        public final String itemId;
        public final TexRef tex;

        private Icon(int kind, String itemId, TexRef tex) {
            this.kind = kind;
            this.itemId = itemId;
            this.tex = tex;
        }

        public static Icon item(String id) {
            return new Icon(KIND_ITEM, id, null);
        }

        public static Icon texture(TexRef ref) {
            return new Icon(KIND_TEXTURE, null, ref);
        }

        /**
         * A single shared instance, so every fallback the resolver returns is this same object and
         * can be compared by reference as well as by kind.
         */
        public static final Icon FALLBACK = new Icon(KIND_FALLBACK, null, null);
    }

    /**
     * Chain element that asks the platform for a texture instead of an item; key and arg are
     * passed unchanged to Platform.resolveTex, and arg is null when tx is given only a key.
     */
    private static final class TexRequest {
        final String key;
        final String arg;
        TexRequest(String key, String arg) { this.key = key; this.arg = arg; }
    }

    /**
     * Builds a preference list in the order given: String elements are item ids checked with
     * hasItem, and TexRequest elements go to resolveTex; the varargs array itself serves as the
     * chain.
     */
    private static Object[] chain(Object... parts) { return parts; }
    private static TexRequest tx(String key) { return new TexRequest(key, null); }
    private static TexRequest tx(String key, String arg) { return new TexRequest(key, arg); }

    // Returns the first entry of the chain that the platform can show: an item id or a texture reference.
    private static Icon firstOf(Platform platform, Object[] chain) {
        // Returns null rather than FALLBACK so callers can keep searching other tables; any
        // element that is neither a String nor a TexRequest is skipped silently.
        if (chain == null) return null;
        // Order decides the result: with chain("ender_chest", "chest") on a platform lacking
        // ender_chest, the first id is passed over and an item icon for chest is returned.
        for (Object part : chain) {
            if (part instanceof String id) {
                if (platform.hasItem(id)) return Icon.item(id);
            } else if (part instanceof TexRequest spec) {
                // A null TexRef counts as unavailable, so the loop moves on to the next element.
                TexRef ref = platform.resolveTex(spec.key, spec.arg);
                if (ref != null) return Icon.texture(ref);
            }
        }
        return null;
    }

    /**
     * Exact-match table keyed by the value itself when that value is a command name, so "tp" gives
     * ender_pearl; it is not keyed by the command being typed.
     */
    private static final Map<String, Object[]> COMMAND_ICONS = new LinkedHashMap<>();
    /**
     * Keys are matched as substrings of the value and tried in insertion order, which
     * LinkedHashMap keeps; the first key whose chain yields an icon wins.
     */
    private static final Map<String, Object[]> STRUCTURE_ICONS = new LinkedHashMap<>();
    /**
     * Exact-match table, consulted only after the platform confirms the value is an entity type.
     */
    private static final Map<String, Object[]> ENTITY_ICONS = new LinkedHashMap<>();
    /**
     * Keys are substring fragments, scanned in insertion order and only after the platform reports
     * a biome; for "snowy_taiga", "taiga" was inserted before "snow", so spruce_log is chosen.
     */
    private static final Map<String, Object[]> BIOME_ICONS = new LinkedHashMap<>();
    /**
     * The sixteen chat color names accepted as team colors; isTeamColor compares against them
     * exactly, so the input must already be lowercase.
     */
    private static final String[] TEAM_COLORS = {"black", "dark_blue", "dark_green", "dark_aqua", "dark_red", "dark_purple", "gray", "dark_gray", "blue", "green", "aqua", "red", "light_purple", "yellow", "white", "gold"};

    static {
        // Texture-only chain: if resolveTex("rain", null) returns null, the command-name stage
        // finds nothing and resolution goes on to later stages.
        COMMAND_ICONS.put("weather",       chain(tx("rain")));
        COMMAND_ICONS.put("time",          chain("clock"));
        COMMAND_ICONS.put("gamemode",      chain("iron_sword"));
        COMMAND_ICONS.put("defaultgamemode", chain("iron_sword"));
        COMMAND_ICONS.put("difficulty",    chain("golden_apple"));
        COMMAND_ICONS.put("give",          chain("ender_chest", "chest"));
        // Tries the barrier item first and, where the platform lacks it, the barrier texture.
        COMMAND_ICONS.put("clear",         chain("barrier", tx("barrier")));
        COMMAND_ICONS.put("kill",          chain("iron_sword"));
        COMMAND_ICONS.put("tp",            chain("ender_pearl"));
        COMMAND_ICONS.put("teleport",      chain("ender_pearl"));
        COMMAND_ICONS.put("summon",        chain("spawn_egg"));
        COMMAND_ICONS.put("enchant",       chain("enchanted_book"));
        COMMAND_ICONS.put("xp",            chain("experience_bottle"));
        COMMAND_ICONS.put("experience",    chain("experience_bottle"));
        COMMAND_ICONS.put("effect",        chain("potion"));
        // Texture first, the flame particle texture, then the redstone item.
        COMMAND_ICONS.put("particle",      chain(tx("particle", "flame"), "redstone"));
        COMMAND_ICONS.put("locate",        chain("compass"));
        COMMAND_ICONS.put("seed",          chain("wheat_seeds"));
        COMMAND_ICONS.put("setblock",      chain("bricks"));
        COMMAND_ICONS.put("fill",          chain("bricks"));
        COMMAND_ICONS.put("clone",         chain("bricks"));
        COMMAND_ICONS.put("jigsaw",        chain("command_block"));
        COMMAND_ICONS.put("gamerule",      chain("command_block"));
        COMMAND_ICONS.put("function",      chain("command_block"));
        COMMAND_ICONS.put("bossbar",       chain("beacon"));
        COMMAND_ICONS.put("team",          chain("name_tag"));
        COMMAND_ICONS.put("scoreboard",    chain("paper"));
        COMMAND_ICONS.put("advancement",   chain("knowledge_book", "book"));
        COMMAND_ICONS.put("achievement",   chain("knowledge_book", "book"));
        COMMAND_ICONS.put("recipe",        chain("crafting_table"));
        COMMAND_ICONS.put("spawnpoint",    chain("red_bed", "bed"));
        COMMAND_ICONS.put("setworldspawn", chain("red_bed", "bed"));
        COMMAND_ICONS.put("worldborder",   chain("map"));
        COMMAND_ICONS.put("spreadplayers", chain("ender_eye"));
        COMMAND_ICONS.put("execute",       chain("chain_command_block"));
        COMMAND_ICONS.put("list",          chain("player_head", "skull"));
        COMMAND_ICONS.put("say",           chain("oak_sign", "sign"));
        COMMAND_ICONS.put("tell",          chain("oak_sign", "sign"));
        COMMAND_ICONS.put("msg",           chain("oak_sign", "sign"));
        COMMAND_ICONS.put("me",            chain("oak_sign", "sign"));
        COMMAND_ICONS.put("help",          chain("book"));
        COMMAND_ICONS.put("?",             chain("book"));
        COMMAND_ICONS.put("stop",          chain("bed"));
        COMMAND_ICONS.put("save-all",      chain("chest"));
        COMMAND_ICONS.put("reload",        chain("crafting_table"));
        COMMAND_ICONS.put("loot",          chain("chest"));
        COMMAND_ICONS.put("item",          chain("hopper"));
        COMMAND_ICONS.put("data",          chain("command_block"));
        COMMAND_ICONS.put("tag",           chain("name_tag"));
        COMMAND_ICONS.put("place",         chain("grass_block", "grass"));
        COMMAND_ICONS.put("damage",        chain("iron_sword"));
        COMMAND_ICONS.put("debug",         chain("spyglass", "ender_eye"));

        // Overlapping keys depend on order: "pillager_outpost" contains "outpost", inserted before
        // "pillager", so the outpost entry is tried first.
        STRUCTURE_ICONS.put("village",         chain("bell", "hay_block"));
        STRUCTURE_ICONS.put("monument",        chain("prismarine"));
        STRUCTURE_ICONS.put("fortress",        chain("blaze_rod", "nether_brick"));
        STRUCTURE_ICONS.put("stronghold",      chain("ender_eye"));
        STRUCTURE_ICONS.put("mineshaft",       chain("rail", "minecart"));
        STRUCTURE_ICONS.put("dungeon",         chain("spawner", "mob_spawner"));
        STRUCTURE_ICONS.put("mansion",         chain("totem_of_undying", "wooden_axe"));
        STRUCTURE_ICONS.put("end_city",        chain("dragon_breath", "end_stone"));
        STRUCTURE_ICONS.put("treasure",        chain("chest"));
        STRUCTURE_ICONS.put("ocean_ruin",      chain("turtle_shell", "prismarine"));
        STRUCTURE_ICONS.put("shipwreck",       chain("oak_boat", "boat", "chest"));
        STRUCTURE_ICONS.put("outpost",         chain("crossbow", "arrow"));
        STRUCTURE_ICONS.put("igloo",           chain("red_bed", "bed"));
        STRUCTURE_ICONS.put("ancient_city",    chain("sculk_catalyst", "obsidian"));
        STRUCTURE_ICONS.put("trail_ruins",     chain("bricks", "flower_pot"));
        STRUCTURE_ICONS.put("trial_chambers",  chain("trial_key", "iron_bars"));
        STRUCTURE_ICONS.put("ruined_portal",   chain("obsidian", "nether_portal"));
        STRUCTURE_ICONS.put("desert_pyramid",  chain("sand", "gold_block"));
        STRUCTURE_ICONS.put("jungle_pyramid",  chain("emerald", "mossy_cobblestone"));
        STRUCTURE_ICONS.put("pillager",        chain("crossbow", "arrow"));

        ENTITY_ICONS.put("zombie",            chain("rotten_flesh"));
        ENTITY_ICONS.put("zombie_villager",   chain("rotten_flesh"));
        ENTITY_ICONS.put("husk",              chain("rotten_flesh"));
        ENTITY_ICONS.put("drowned",           chain("rotten_flesh"));
        ENTITY_ICONS.put("giant",             chain("rotten_flesh"));
        ENTITY_ICONS.put("skeleton",          chain("bone"));
        ENTITY_ICONS.put("stray",             chain("bone"));
        ENTITY_ICONS.put("wither_skeleton",   chain("wither_skeleton_skull", "bone"));
        ENTITY_ICONS.put("bogged",            chain("bone"));
        ENTITY_ICONS.put("creeper",           chain("gunpowder"));
        ENTITY_ICONS.put("spider",            chain("string"));
        ENTITY_ICONS.put("cave_spider",       chain("string"));
        ENTITY_ICONS.put("enderman",          chain("ender_pearl"));
        ENTITY_ICONS.put("endermite",         chain("ender_pearl"));
        ENTITY_ICONS.put("witch",             chain("potion"));
        ENTITY_ICONS.put("villager",          chain("emerald"));
        ENTITY_ICONS.put("wandering_trader",  chain("emerald"));
        ENTITY_ICONS.put("iron_golem",        chain("iron_ingot"));
        ENTITY_ICONS.put("villager_golem",    chain("iron_ingot"));
        ENTITY_ICONS.put("snow_golem",        chain("snowball"));
        ENTITY_ICONS.put("pig",               chain("porkchop"));
        ENTITY_ICONS.put("cow",               chain("leather"));
        ENTITY_ICONS.put("mooshroom",         chain("red_mushroom", "mushroom_stew"));
        ENTITY_ICONS.put("sheep",             chain("white_wool", "wool"));
        ENTITY_ICONS.put("chicken",           chain("feather"));
        ENTITY_ICONS.put("rabbit",            chain("rabbit"));
        ENTITY_ICONS.put("horse",             chain("saddle"));
        ENTITY_ICONS.put("donkey",            chain("saddle"));
        ENTITY_ICONS.put("mule",              chain("saddle"));
        ENTITY_ICONS.put("llama",             chain("carpet", "white_wool", "wool"));
        ENTITY_ICONS.put("camel",             chain("saddle"));
        ENTITY_ICONS.put("panda",             chain("bamboo"));
        ENTITY_ICONS.put("fox",               chain("sweet_berries"));
        ENTITY_ICONS.put("wolf",              chain("bone"));
        ENTITY_ICONS.put("cat",               chain("cod", "fish"));
        ENTITY_ICONS.put("ocelot",            chain("cod", "fish"));
        ENTITY_ICONS.put("polar_bear",        chain("cod", "fish"));
        ENTITY_ICONS.put("parrot",            chain("wheat", "feather"));
        ENTITY_ICONS.put("bat",               chain("torch"));
        ENTITY_ICONS.put("slime",             chain("slime_ball"));
        ENTITY_ICONS.put("magma_cube",        chain("magma_cream"));
        ENTITY_ICONS.put("ghast",             chain("ghast_tear"));
        ENTITY_ICONS.put("blaze",             chain("blaze_rod"));
        ENTITY_ICONS.put("piglin",            chain("gold_ingot"));
        ENTITY_ICONS.put("piglin_brute",      chain("gold_ingot"));
        ENTITY_ICONS.put("zombified_piglin",  chain("gold_nugget", "rotten_flesh"));
        ENTITY_ICONS.put("zombie_pigman",     chain("gold_nugget", "rotten_flesh"));
        ENTITY_ICONS.put("hoglin",            chain("porkchop"));
        ENTITY_ICONS.put("zoglin",            chain("porkchop"));
        ENTITY_ICONS.put("ender_dragon",      chain("dragon_breath", "ender_eye"));
        ENTITY_ICONS.put("wither",            chain("nether_star"));
        ENTITY_ICONS.put("guardian",          chain("prismarine_shard", "prismarine"));
        ENTITY_ICONS.put("elder_guardian",    chain("prismarine_crystals", "prismarine_shard"));
        ENTITY_ICONS.put("shulker",           chain("shulker_shell"));
        ENTITY_ICONS.put("silverfish",        chain("stone"));
        ENTITY_ICONS.put("vex",               chain("iron_sword"));
        ENTITY_ICONS.put("phantom",           chain("phantom_membrane", "feather"));
        ENTITY_ICONS.put("skeleton_horse",    chain("bone"));
        ENTITY_ICONS.put("zombie_horse",      chain("rotten_flesh"));
        ENTITY_ICONS.put("pillager",          chain("crossbow", "arrow"));
        ENTITY_ICONS.put("ravager",           chain("leather"));
        ENTITY_ICONS.put("player",            chain("player_head", "skull"));
        ENTITY_ICONS.put("item",              chain("item_frame"));
        ENTITY_ICONS.put("experience_orb",    chain("experience_bottle"));
        ENTITY_ICONS.put("arrow",             chain("arrow"));
        ENTITY_ICONS.put("spectral_arrow",    chain("glowstone_dust"));
        ENTITY_ICONS.put("egg",               chain("egg"));
        ENTITY_ICONS.put("snowball",          chain("snowball"));
        ENTITY_ICONS.put("ender_pearl",       chain("ender_pearl"));
        ENTITY_ICONS.put("fireball",          chain("fire_charge"));
        ENTITY_ICONS.put("small_fireball",    chain("fire_charge"));
        ENTITY_ICONS.put("primed_tnt",        chain("tnt"));
        ENTITY_ICONS.put("tnt",               chain("tnt"));
        ENTITY_ICONS.put("minecart",          chain("minecart"));
        ENTITY_ICONS.put("chest_minecart",    chain("chest", "minecart"));
        ENTITY_ICONS.put("boat",              chain("oak_boat", "boat"));
        ENTITY_ICONS.put("fishing_hook",      chain("fishing_rod"));
        // A lightning texture requested with no arg, then the lightning_rod item.
        ENTITY_ICONS.put("lightning_bolt",    chain(tx("lightning"), "lightning_rod"));
        ENTITY_ICONS.put("item_display",      chain("item_frame"));
        ENTITY_ICONS.put("text_display",      chain("sign"));

        // Overlap example: "frozen_ocean" contains "ocean", inserted earlier than "frozen", so it
        // gets prismarine rather than snow.
        BIOME_ICONS.put("desert",            chain("sand"));
        BIOME_ICONS.put("ocean",             chain("prismarine"));
        BIOME_ICONS.put("river",             chain("prismarine"));
        BIOME_ICONS.put("beach",             chain("sand"));
        BIOME_ICONS.put("jungle",            chain("cactus"));
        BIOME_ICONS.put("crimson",           chain("crimson_fungus", "red_mushroom"));
        BIOME_ICONS.put("warped",            chain("warped_fungus", "brown_mushroom"));
        BIOME_ICONS.put("forest",            chain("oak_log", "log"));
        BIOME_ICONS.put("taiga",             chain("spruce_log", "log"));
        BIOME_ICONS.put("mangrove",          chain("mangrove_roots", "roots"));
        BIOME_ICONS.put("swamp",             chain("lily_pad", "waterlily"));
        BIOME_ICONS.put("mountain",          chain("stone"));
        BIOME_ICONS.put("windswept",         chain("stone"));
        BIOME_ICONS.put("meadow",            chain("grass_block", "grass"));
        BIOME_ICONS.put("plains",            chain("grass_block", "grass"));
        BIOME_ICONS.put("savanna",           chain("grass_block", "grass"));
        BIOME_ICONS.put("snow",              chain("snow_block", "snow"));
        BIOME_ICONS.put("frozen",            chain("snow_block", "snow"));
        BIOME_ICONS.put("icy",               chain("snow_block", "snow"));
        BIOME_ICONS.put("ice",               chain("snow_block", "snow"));
        BIOME_ICONS.put("nether",            chain("netherrack"));
        BIOME_ICONS.put("soul_sand_valley",  chain("soul_sand"));
        BIOME_ICONS.put("basalt",            chain("basalt"));
        BIOME_ICONS.put("end",               chain("end_stone"));
        BIOME_ICONS.put("mushroom",          chain("red_mushroom"));
        BIOME_ICONS.put("lush",              chain("moss_block", "mossy_cobblestone"));
        BIOME_ICONS.put("dripstone",         chain("pointed_dripstone", "stone"));
        BIOME_ICONS.put("cave",              chain("stone"));
        BIOME_ICONS.put("badlands",          chain("terracotta", "hardened_clay"));
        BIOME_ICONS.put("mesa",              chain("terracotta", "hardened_clay"));
        BIOME_ICONS.put("cherry",            chain("cherry_log", "pink_petals"));
        BIOME_ICONS.put("pale_garden",       chain("pale_oak_log", "oak_log", "log"));
        BIOME_ICONS.put("grove",             chain("spruce_log", "log"));
        BIOME_ICONS.put("slope",             chain("stone"));
        BIOME_ICONS.put("peaks",             chain("stone"));
        BIOME_ICONS.put("shore",             chain("sand"));
        BIOME_ICONS.put("sea",               chain("prismarine"));
        BIOME_ICONS.put("hill",              chain("stone"));
        BIOME_ICONS.put("wooded",            chain("oak_log", "log"));
    }

    /**
     * Resolution order is significant: selectors, then command-specific rules, structures, command
     * names, player names, entities, biomes, items, blocks and enchantments. An earlier stage
     * shadows later ones, so "village" gives a structure icon even where another registry also has
     * that id; only entity ids skip the structure table. Null or empty value gives FALLBACK, and
     * value must not be whitespace-only if anything relies on bare being non-empty.
     */
    public static Icon resolve(String inputLine, String value, Platform platform, Predicate<String> playerNames) {
        if (value == null || value.length() == 0) return Icon.FALLBACK;

        // Example: " Minecraft:Zombie" becomes "minecraft:zombie" and then bare "zombie"; only the
        // minecraft: namespace is removed, so ids with other prefixes keep them and will not equal
        // table keys.
        String v = value.trim().toLowerCase(Locale.ROOT);
        String bare = strip(v);

        // Used only by commandRule; for "/weather clear" cmd is "weather" while value holds the
        // argument.
        String cmd = firstToken(inputLine);

        // Selectors: anything starting "@e", such as "@e[type=cow]", prefers a spawn egg, "@r"
        // prefers a compass, and every other selector, including a lone "@", gets a player head.
        if (bare.length() > 0 && bare.charAt(0) == '@') {
            if (bare.length() > 1) {
                if (bare.charAt(1) == 'e') return firstOf(platform, chain("spawn_egg", "player_head", "skull"));
                if (bare.charAt(1) == 'r') return firstOf(platform, chain("compass"));
            }
            return firstOf(platform, chain("player_head", "skull"));
        }

        // A non-null rule result ends resolution; a null one, including a rule whose chain found
        // nothing, lets the value continue to the structure stage.
        Icon special = commandRule(platform, cmd, bare);
        if (special != null) return special;

        // Substring match, not equality, so namespaced or compound ids like "village_plains" still
        // hit "village"; entity ids such as "villager" are left to the entity stage.
        for (Map.Entry<String, Object[]> e : STRUCTURE_ICONS.entrySet()) {
            // The entity check depends only on bare, so it gives the same answer for every entry;
            // when a matching entry's chain finds nothing, the scan goes on to later keys.
            if (bare.contains(e.getKey()) && !platform.isEntityType(bare)) {
                Icon ic = firstOf(platform, e.getValue());
                if (ic != null) return ic;
            }
        }

        // Exact lookup on the value, so a value that is itself a command name, such as "locate",
        // gets compass.
        Object[] cmdIcon = COMMAND_ICONS.get(bare);
        if (cmdIcon != null) {
            Icon ic = firstOf(platform, cmdIcon);
            if (ic != null) return ic;
        }

        // Tests the original value, not bare, so the predicate sees the caller's casing and
        // spacing; with the three-argument overload playerNames is null and this stage is skipped.
        if (playerNames != null && playerNames.test(value)) {
            Icon ic = firstOf(platform, chain("player_head", "skull"));
            if (ic != null) return ic;
        }

        // Once the platform reports an entity type, this stage ends resolution with the table
        // chain, then a spawn egg, then FALLBACK, never reaching the biome or item stages.
        if (platform.isEntityType(bare)) {
            Object[] entityChain = ENTITY_ICONS.get(bare);
            if (entityChain != null) {
                Icon ic = firstOf(platform, entityChain);
                if (ic != null) return ic;
            }
            Icon egg = firstOf(platform, chain("spawn_egg"));
            if (egg != null) return egg;
            return Icon.FALLBACK;
        }

        // A biome also ends resolution here: one whose id contains no key, or whose matching
        // chains all fail, gets FALLBACK.
        if (platform.isBiome(bare)) {
            for (Map.Entry<String, Object[]> e : BIOME_ICONS.entrySet()) {
                if (bare.contains(e.getKey())) {
                    Icon ic = firstOf(platform, e.getValue());
                    if (ic != null) return ic;
                }
            }
            return Icon.FALLBACK;
        }

        // The id itself is used as the item, with no chain; "diamond" gives an item icon for
        // "diamond" when the platform has it.
        if (platform.hasItem(bare)) return Icon.item(bare);

        // Reached only when hasItem(bare) was false, so the block is shown by its "block" texture
        // keyed by bare, or by FALLBACK when none exists.
        if (platform.isBlock(bare)) {
            TexRef t = platform.resolveTex("block", bare);
            if (t != null) return Icon.texture(t);
            return Icon.FALLBACK;
        }

        // An enchantment whose book item is missing falls through to the same FALLBACK as an
        // unknown value.
        if (platform.isEnchantment(bare)) {
            Icon ic = firstOf(platform, chain("enchanted_book"));
            if (ic != null) return ic;
        }

        return Icon.FALLBACK;
    }

    /**
     * Leaves out the player-name stage by passing a null predicate.
     */
    public static Icon resolve(String inputLine, String value, Platform platform) {
        return resolve(inputLine, value, platform, null);
    }

    /**
     * Rules keyed by the typed command name; each branch returns null for arguments it does not
     * recognise, so the general stages still run.
     */
    private static Icon commandRule(Platform platform, String cmd, String bare) {
        // With a null or blank input line, firstToken gives "" and no rule applies.
        if (cmd == null || cmd.length() == 0) return null;
        if ("weather".equals(cmd)) {
            if ("clear".equals(bare)) return firstOf(platform, chain(tx("sun")));
            if ("rain".equals(bare)) return firstOf(platform, chain(tx("rain")));
            if ("thunder".equals(bare)) return firstOf(platform, chain(tx("lightning"), "lightning_rod"));
            return null;
        }
        if ("time".equals(cmd)) {
            if ("day".equals(bare) || "noon".equals(bare) || "sunrise".equals(bare)) return firstOf(platform, chain(tx("sun")));
            if ("night".equals(bare) || "midnight".equals(bare)) return firstOf(platform, chain(tx("moon")));
            return null;
        }
        if ("gamemode".equals(cmd) || "defaultgamemode".equals(cmd)) {
            // Full mode names and their short forms are both accepted; "sp", for instance, maps to
            // the spectator chain of spyglass then ender_eye.
            if ("survival".equals(bare) || "s".equals(bare)) return firstOf(platform, chain("shield", "iron_chestplate"));
            if ("creative".equals(bare) || "c".equals(bare)) return firstOf(platform, chain("diamond"));
            if ("adventure".equals(bare) || "a".equals(bare)) return firstOf(platform, chain("map"));
            if ("spectator".equals(bare) || "sp".equals(bare)) return firstOf(platform, chain("spyglass", "ender_eye"));
            return null;
        }
        if ("difficulty".equals(cmd)) {
            if ("peaceful".equals(bare)) return firstOf(platform, chain("milk_bucket"));
            if ("easy".equals(bare)) return firstOf(platform, chain("golden_apple"));
            if ("normal".equals(bare)) return firstOf(platform, chain("bread", "iron_chestplate"));
            if ("hard".equals(bare)) return firstOf(platform, chain("diamond_chestplate"));
            return null;
        }
        if ("enchant".equals(cmd)) {
            // Other arguments, such as a target name, return null here and go on through the later
            // stages.
            if (platform.isEnchantment(bare)) return firstOf(platform, chain("enchanted_book"));
            return null;
        }
        if ("particle".equals(cmd)) {
            // Particle ids are first tried as particle textures; failing that, a redstone or
            // glowstone dust item is used, and only if both are missing does the value continue.
            TexRef t = platform.resolveTex("particle", bare);
            if (t != null) return Icon.texture(t);
            return firstOf(platform, chain("redstone", "glowstone_dust"));
        }
        if ("team".equals(cmd)) {
            // woolIcon never returns null, so a team color ends resolution, at worst with
            // FALLBACK.
            if (isTeamColor(bare)) return woolIcon(platform, bare);
            return null;
        }
        return null;
    }

    /**
     * Prefers the platform's wool item for the color, where a null id skips straight to the
     * texture, then a wool texture, then FALLBACK.
     */
    private static Icon woolIcon(Platform platform, String chatColor) {
        String itemId = platform.woolItemId(chatColor);
        if (itemId != null && platform.hasItem(itemId)) return Icon.item(itemId);
        TexRef t = platform.resolveTex("wool", chatColor);
        if (t != null) return Icon.texture(t);
        return Icon.FALLBACK;
    }

    /**
     * Exact, case-sensitive match against TEAM_COLORS; null gives false because equals(null) is
     * false for every entry.
     */
    public static boolean isTeamColor(String s) {
        for (String c : TEAM_COLORS) if (c.equals(s)) return true;
        return false;
    }

    /**
     * Removes only a leading "minecraft:" namespace; any other prefix is returned unchanged.
     */
    private static String strip(String v) {
        if (v.startsWith("minecraft:")) return v.substring("minecraft:".length());
        return v;
    }

    public static String firstToken(String input) {
        if (input == null) return "";
        String s = input.trim();
        if (s.startsWith("/")) s = s.substring(1);
        int sp = s.indexOf(' ');
        if (sp >= 0) s = s.substring(0, sp);
        return s.toLowerCase(Locale.ROOT);
    }
}
