// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for a resource found in a pack: opens its bytes. */
public class Resource {
    private final URL url;

    Resource(URL url) {
        this.url = url;
    }

    public InputStream m_215507_() throws IOException {
        return url.openStream();
    }
}
