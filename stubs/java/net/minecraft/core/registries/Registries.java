// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's registry keys: the biome registry's key that a world's registries hold. */
public final class Registries {
    public static final ResourceKey<Registry<Object>> f_256952_ =
            new ResourceKey<>(new ResourceLocation("minecraft", "worldgen/biome"));

    private Registries() {}
}
