// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.Collections;

/** Stand-in for the client's command suggestion source: the names of the players online. */
public class ClientSuggestionProvider {
    private final Collection<String> onlinePlayers;

    ClientSuggestionProvider(Collection<String> onlinePlayers) {
        this.onlinePlayers = onlinePlayers;
    }

    public Collection<String> m_5982_() {
        return Collections.unmodifiableCollection(onlinePlayers);
    }
}
