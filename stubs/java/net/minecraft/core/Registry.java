// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Registry: values by id, filled with m_122965_. */
public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    /** Registers value under id and returns it. */
    public static <T> T m_122965_(Registry<T> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        return value;
    }

    public boolean m_7804_(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public T m_7745_(ResourceLocation id) {
        // Gives null for an unknown id; Minecraft's item registry gives air.
        return byId.get(id);
    }

    /** The id that value is registered under, or null. */
    public ResourceLocation m_7981_(T value) {
        for (Map.Entry<ResourceLocation, T> e : byId.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }
}
