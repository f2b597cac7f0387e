// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;

/** Stand-in for the client's world: only its registries. */
public class ClientLevel {
    private final RegistryAccess registryAccess;

    public ClientLevel(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }
}
