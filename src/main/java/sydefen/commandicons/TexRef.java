package sydefen.commandicons;

/**
 * Texture reference with an optional UV region; a region of -1 values means the whole texture.
 */
public final class TexRef {
    public final String path;
    public final int u;
    public final int v;
    public final int w;
    public final int h;
    public final int texW;
    public final int texH;

    /**
     * Marks the region as the whole texture; sheet size 0 then means it is not used.
     */
    public TexRef(String path) {
        this(path, -1, -1, -1, -1, 0, 0);
    }

    /**
     * u, v, w, h are in pixels within a sheet of texW by texH.
     */
    public TexRef(String path, int u, int v, int w, int h, int texW, int texH) {
        this.path = path;
        this.u = u; this.v = v; this.w = w; this.h = h;
        this.texW = texW; this.texH = texH;
    }
}
