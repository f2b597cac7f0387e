// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client.gui;

/** Stand-in for the game's font: nothing is rendered, so it carries no glyphs. */
public class Font {
}
