// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's texture manager: there is no GPU, so binding does nothing. */
public class TextureManager {
    /**
     * Binding draws nothing here; Minecraft binds a texture.
     */
    public void m_118506_(ResourceLocation location) {
    }
}
