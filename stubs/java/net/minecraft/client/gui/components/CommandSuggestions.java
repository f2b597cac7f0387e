// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client.gui.components;

import java.util.List;

import host.Weaver;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Rect2i;

/** Stand-in for the game's command suggestions under the chat input: only their list. */
public class CommandSuggestions {

    /**
     * One list of suggestions, 12 px a row. The two calls that mixins aim at go through Weaver,
     * as woven code would run them.
     */
    public static class SuggestionsList {
        private static final String RECT_INIT = "Lnet/minecraft/client/renderer/Rect2i;<init>(IIII)V";
        private static final String DRAW_STRING =
                "Lnet/minecraft/client/gui/GuiGraphics;m_280488_(Lnet/minecraft/client/gui/Font;Ljava/lang/String;III)I";

        public final Rect2i f_93947_;
        private final String f_93948_;
        private final List<String> suggestions;

        /** input is the line the list is made for; width is that of its widest suggestion. */
        public SuggestionsList(int x, int y, int width, List<String> suggestions, String input) {
            Object[] rect = Weaver.modifyArgs(this, "<init>", RECT_INIT, x - 1, y, width + 1, suggestions.size() * 12);
            this.f_93947_ = new Rect2i((int) rect[0], (int) rect[1], (int) rect[2], (int) rect[3]);
            this.f_93948_ = input;
            this.suggestions = suggestions;
        }

        public void m_280328_(GuiGraphics graphics, int mouseX, int mouseY) {
            Font font = Minecraft.m_91087_().f_91062_;
            // Every row is drawn here; the game's list shows only a window of rows and scrolls.
            for (int row = 0; row < suggestions.size(); row++) {
                String text = suggestions.get(row);
                int x = f_93947_.m_110085_() + 1;
                int y = f_93947_.m_110086_() + 2 + 12 * row;
                Weaver.call(this, "m_280328_", DRAW_STRING, () -> graphics.m_280488_(font, text, x, y, 0xAAAAAA),
                        graphics, font, text, x, y, 0xAAAAAA);
            }
        }
    }
}
