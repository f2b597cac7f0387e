// Example that plays the host game's part with the stand-in: see README.md.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.CommandSuggestions.SuggestionsList;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;

/**
 * Example that does the host's part: it sets up a stand-in game, loads the mod as Forge and Mixin
 * would, and prints what the suggestion list for an input line draws. Arguments: the input line,
 * then the suggestions.
 */
public final class Example {
    private static final List<String> PLAYERS_ONLINE = List.of("Steve", "Alex");

    private Example() {}

    public static void main(String[] args) throws Exception {
        for (String line : rows(args[0], Arrays.asList(args).subList(1, args.length))) {
            System.out.println(line);
        }
    }

    /** Sets up the game and the mod, then gives what each row of the list draws, and the list's size. */
    public static List<String> rows(String input, List<String> suggestions) throws Exception {
        setUpGame();
        loadMod();
        Weaver.load("commandicons.mixins.json");

        // 6 px a character, as most of the default font's glyphs are.
        int width = 6 * suggestions.stream().mapToInt(String::length).max().orElse(0);
        SuggestionsList list = new SuggestionsList(4, 20, width, suggestions, input);
        GuiGraphics graphics = new GuiGraphics();
        list.m_280328_(graphics, 0, 0);

        List<String> rows = new ArrayList<>();
        StringBuilder row = new StringBuilder();
        for (String draw : graphics.recorded) {
            row.append(row.length() == 0 ? "" : " | ").append(draw);
            if (draw.startsWith("text ")) {
                rows.add(row.toString());
                row.setLength(0);
            }
        }
        rows.add("list " + list.f_93947_.m_110090_() + "x" + list.f_93947_.m_110091_() + " for suggestions "
                + width + " px wide");
        return rows;
    }

    /** Fills the registries from vanilla-ids.txt, and joins a world of those biomes with players online. */
    private static void setUpGame() throws Exception {
        Registry<Object> biomes = new Registry<>();
        List<String> lines;
        try (BufferedReader in = reader("vanilla-ids.txt")) {
            lines = in.lines().toList();
        }
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) continue;
            for (String id : Arrays.asList(words).subList(1, words.length)) {
                ResourceLocation loc = new ResourceLocation("minecraft", id);
                switch (words[0]) {
                    case "item": Registry.m_122965_(BuiltInRegistries.f_257033_, loc, new Item()); break;
                    case "block": Registry.m_122965_(BuiltInRegistries.f_256975_, loc, id); break;
                    case "entity_type": Registry.m_122965_(BuiltInRegistries.f_256780_, loc, id); break;
                    case "enchantment": Registry.m_122965_(BuiltInRegistries.f_256876_, loc, id); break;
                    case "biome": Registry.m_122965_(biomes, loc, id); break;
                    default: throw new IllegalStateException("Unknown registry " + words[0]);
                }
            }
        }
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new LocalPlayer(new ClientPacketListener(PLAYERS_ONLINE));
        mc.f_91073_ = new ClientLevel(new RegistryAccess(Map.of(Registries.f_256952_, biomes)));
    }

    /**
     * Does Forge's part: constructs the class marked @Mod beside META-INF/mods.toml, once its value
     * is checked against the modId there.
     */
    private static Object loadMod() throws Exception {
        Config toml;
        try (Reader in = reader("META-INF/mods.toml")) {
            toml = new TomlParser().parse(in);
        }
        // Only the first [[mods]] entry and the first @Mod class count here; Forge loads every mod
        // the file lists.
        String modId = toml.<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(Example.class.getClassLoader().getResource("META-INF/mods.toml").toURI())
                .getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        Example.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                if (!mod.value().equals(modId)) {
                    throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not modId " + modId);
                }
                return type.getDeclaredConstructor().newInstance();
            }
        }
        throw new IllegalStateException("No @Mod class for " + modId);
    }

    private static BufferedReader reader(String resource) {
        return new BufferedReader(new InputStreamReader(Example.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8));
    }
}
