// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceKey: names a registry; the same key object is used throughout. */
public final class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
