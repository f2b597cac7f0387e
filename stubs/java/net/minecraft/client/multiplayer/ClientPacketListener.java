// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.client.multiplayer;

import java.util.Collection;

/** Stand-in for the client's connection to a server, holding the names of the players online. */
public class ClientPacketListener {
    private final ClientSuggestionProvider suggestionProvider;

    /** onlinePlayers is read live: players who join or leave later are seen. */
    public ClientPacketListener(Collection<String> onlinePlayers) {
        this.suggestionProvider = new ClientSuggestionProvider(onlinePlayers);
    }

    public ClientSuggestionProvider m_105137_() {
        return suggestionProvider;
    }
}
