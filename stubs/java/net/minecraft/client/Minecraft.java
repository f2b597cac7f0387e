// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;

/** Stand-in for the game client: the one instance, its player, world, font, textures and resources. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The player, null before joining a world. */
    public LocalPlayer f_91074_;
    /** The world, null with no world loaded. */
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    private final TextureManager textureManager = new TextureManager();
    private final ResourceManager resourceManager = new ResourceManager();

    private Minecraft() {}

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
