// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.resources;

import java.util.Objects;

/** Stand-in for Minecraft's ResourceLocation: a "namespace:path" id, equal by value. */
public final class ResourceLocation {
    private final String namespace;
    private final String path;

    /** Throws IllegalArgumentException when namespace is not [a-z0-9_.-] or path not [a-z0-9_./-]. */
    public ResourceLocation(String namespace, String path) {
        // Minecraft throws ResourceLocationException here, not IllegalArgumentException.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Invalid resource location " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    /** Parses "ns:path", an id without a namespace being in minecraft; null when it is not valid. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        try {
            // Minecraft reads ':path' as minecraft:path; here it gives null.
            return colon < 0 ? new ResourceLocation("minecraft", id)
                    : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation other && other.namespace.equals(namespace) && other.path.equals(path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
