/*
 * Checks what IconRenderer.draw records into a GuiGraphics. Item icons are drawn at scale 0.5, and
 * the fallback texture is drawn whole at its 16x16 file size. Player names are looked up in the
 * connection's online list at each call.
 */
package sydefen.commandicons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IconRendererTest {
    /**
     * The whole 16x16 file, drawn at 0.5, covers 8 px.
     */
    private static final String FALLBACK_AT_10_20 =
            "blit commandicons:textures/fallback.png region 0,0 16x16 of 16x16 at 10,20 scale 0.5x0.5";

    private final GuiGraphics graphics = new GuiGraphics();

    @BeforeEach
    void emptyGame() {
        Game.reset();
    }

    @Test
    void itemsDrawAtHalfScaleElseTheFallbackAtItsFileSize() {
        // "air" is registered as an item, yet the test expects the fallback for it.
        Game.items("diamond", "air");
        IconRenderer.draw(graphics, "/give @s ", "diamond", 10, 20);
        IconRenderer.draw(graphics, "/give @s ", "air", 10, 20);
        IconRenderer.draw(graphics, "/give @s ", "no_such_thing", 10, 20);
        assertEquals(List.of("item minecraft:diamond at 10,20 scale 0.5x0.5", FALLBACK_AT_10_20, FALLBACK_AT_10_20),
                graphics.recorded);
    }

    @Test
    void playerNamesComeFromTheLivePlayerList() {
        Game.items("player_head");
        List<String> online = new ArrayList<>();
        // No player yet, so no player list: fallback.
        IconRenderer.draw(graphics, "/tell ", "Steve", 10, 20);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientPacketListener(online));
        // A player now exists, but "Steve" is not in the list: fallback.
        IconRenderer.draw(graphics, "/tell ", "Steve", 10, 20);
        online.add("Steve");
        // The list is read live, so adding "Steve" to it is enough to get the head.
        IconRenderer.draw(graphics, "/tell ", "Steve", 10, 20);
        assertEquals(List.of(FALLBACK_AT_10_20, FALLBACK_AT_10_20, "item minecraft:player_head at 10,20 scale 0.5x0.5"),
                graphics.recorded);
    }
}
