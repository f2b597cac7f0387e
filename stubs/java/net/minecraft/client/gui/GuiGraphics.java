// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the game's GUI drawing context: it renders nothing, and records each draw with the
 * pose at that moment as a readable line in recorded.
 */
public class GuiGraphics {
    public final List<String> recorded = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        recorded.add("item " + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()) + " at " + pose.describe(x, y));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        recorded.add("blit " + texture + " region " + (int) u + "," + (int) v + " " + width + "x" + height
                + " of " + textureWidth + "x" + textureHeight + " at " + pose.describe(x, y));
    }

    /** Records the text; nothing is laid out, so it returns x. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        // Minecraft's drawString returns the x where the text ends instead.
        recorded.add("text \"" + text + "\" at " + pose.describe(x, y));
        return x;
    }
}
