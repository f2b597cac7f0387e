package sydefen.commandicons.mixin;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

import sydefen.commandicons.IconRenderer;

/** Widens the command suggestion list and draws an icon left of each suggestion's text. */
@Mixin(targets = "net.minecraft.client.gui.components.CommandSuggestions$SuggestionsList")
public class SuggestionsListMixin {

    /** The input line the list was made for. */
    @Shadow
    @Final
    private String f_93948_;

    /** Adds WIDTH_EXTRA to the width of the list's rectangle. */
    @ModifyArg(method = "<init>",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/Rect2i;<init>(IIII)V"), index = 2)
    private int commandicons$widen(int width) {
        // Index 2 is the rectangle's width, so the left edge stays put and the extra room opens on
        // the right. In the example test the game asks for 55 and gets 68, so WIDTH_EXTRA adds 13
        // there.
        return width + IconRenderer.WIDTH_EXTRA;
    }

    /** Draws the row's icon where its text began, and the text SIZE + GAP further right. */
    @Redirect(method = "m_280328_", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphics;m_280488_(Lnet/minecraft/client/gui/Font;Ljava/lang/String;III)I"))
    private int commandicons$drawRow(GuiGraphics graphics, Font font, String text, int x, int y, int color) {
        // Passing f_93948_ lets the icon depend on the command typed, not only on the suggestion.
        IconRenderer.draw(graphics, f_93948_, text, x, y);
        // In the example test, text the game places at x 4 lands at 15, so SIZE + GAP is 11 there.
        return graphics.m_280488_(font, text, x + IconRenderer.SIZE + IconRenderer.GAP, y, color);
    }
}
