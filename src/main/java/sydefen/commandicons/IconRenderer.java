/*
 * Draws an icon of SIZE pixels beside a command suggestion. draw asks IconResolver for an Icon
 * from the input line, the suggestion, PlatformImpl.INSTANCE and a predicate over online player
 * names. drawIcon then picks by kind: an item stack at half scale, a region of a
 * minecraft-namespace texture scaled to SIZE, or the fallback texture. Texture sizes that the
 * TexRef leaves unset are read from the image once and kept in DIM_CACHE. A texture that cannot be
 * drawn falls back, and errors in the fallback are swallowed, so nothing is drawn.
 */
package sydefen.commandicons;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.item.ItemStack;

/** Рисует иконку подсказки. */
public final class IconRenderer {

    public static final int SIZE = 8;
    public static final int GAP = 3;
    public static final int WIDTH_EXTRA = 13;

    private static final ResourceLocation FALLBACK =
            new ResourceLocation("commandicons", "textures/fallback.png");

    /**
     * Keyed by the resource location's string form. Only successful reads are stored, so a missing
     * resource is looked up again on each call.
     */
    private static final Map<String, int[]> DIM_CACHE = new HashMap<>();

    private IconRenderer() {}

    public static void draw(GuiGraphics graphics, String inputLine, String suggestion, int x, int y) {
        IconResolver.Icon icon = IconResolver.resolve(inputLine, suggestion, PlatformImpl.INSTANCE, playerNames());
        drawIcon(graphics, icon, x, y);
    }

    /** Предикат «имя есть в онлайне» — по сетевому списку игроков. */
    private static Predicate<String> playerNames() {
        // The check runs on each test call, so it sees the players at that moment; a null f_91074_
        // or any exception gives false.
        return new Predicate<String>() {
            @Override public boolean test(String name) {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ == null) return false;
                try {
                    return mc.f_91074_.f_108617_.m_105137_().m_5982_().contains(name);
                } catch (Exception e) {
                    return false;
                }
            }
        };
    }

    private static void drawIcon(GuiGraphics graphics, IconResolver.Icon icon, int x, int y) {
        switch (icon.kind) {
            case IconResolver.Icon.KIND_ITEM: {
                // A null or non-ItemStack result, or a stack for which m_41619_ is true, ends at
                // the fallback.
                if (PlatformImpl.INSTANCE.createItemStack(icon.itemId) instanceof ItemStack stack) {
                    if (!stack.m_41619_()) {
                        // рисуем предмет в масштабе 0.5 (16px -> 8px)
                        graphics.m_280168_().m_85836_();
                        graphics.m_280168_().m_252880_(x, y, 0.0F);
                        graphics.m_280168_().m_85841_(0.5F, 0.5F, 0.5F);
                        graphics.m_280480_(stack, 0, 0);
                        graphics.m_280168_().m_85849_();
                        // Returning here keeps the fallback below from also being drawn over the
                        // item.
                        return;
                    }
                }
                drawFallback(graphics, x, y);
                break;
            }
            case IconResolver.Icon.KIND_TEXTURE:
                if (!drawTexture(graphics, icon.tex, x, y)) {
                    drawFallback(graphics, x, y);
                }
                break;
            default:
                drawFallback(graphics, x, y);
                break;
        }
    }

    private static boolean drawTexture(GuiGraphics graphics, TexRef ref, int x, int y) {
        try {
            // ref.path is relative to the textures folder, so "item/apple.png" becomes
            // minecraft:textures/item/apple.png.
            ResourceLocation loc = new ResourceLocation("minecraft", "textures/" + ref.path);
            Minecraft.m_91087_().m_91097_().m_118506_(loc);

            int texW = ref.texW, texH = ref.texH;
            // A size of zero or less means unknown, so it is read from the image; if that fails
            // the caller draws the fallback.
            if (texW <= 0 || texH <= 0) {
                int[] dims = dims(loc);
                if (dims == null) return false;
                texW = dims[0]; texH = dims[1];
            }

            int u = Math.max(ref.u, 0), v = Math.max(ref.v, 0);
            // Negative offsets clamp to 0 and an unset region means the whole texture: with w = 0
            // and texW = 64, w becomes 64 and the scale below is 8/64 = 0.125.
            int w = ref.w > 0 ? ref.w : texW, h = ref.h > 0 ? ref.h : texH;
            if (w <= 0 || h <= 0) return false;

            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(x, y, 50.0F);
            graphics.m_280168_().m_85841_((float) SIZE / w, (float) SIZE / h, 1.0F);
            graphics.m_280163_(loc, 0, 0, u, v, w, h, texW, texH);
            graphics.m_280168_().m_85849_();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void drawFallback(GuiGraphics graphics, int x, int y) {
        try {
            Minecraft.m_91087_().m_91097_().m_118506_(FALLBACK);
            int[] dims = dims(FALLBACK);
            // An unreadable image is treated as 16×16, which gives a scale of 0.5.
            int w = dims != null ? dims[0] : 16;
            int h = dims != null ? dims[1] : 16;

            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(x, y, 50.0F);
            graphics.m_280168_().m_85841_((float) SIZE / w, (float) SIZE / h, 1.0F);
            // The region covers the whole image, since both it and the texture size are w by h.
            graphics.m_280163_(FALLBACK, 0, 0, 0.0F, 0.0F, w, h, w, h);
            graphics.m_280168_().m_85849_();
        } catch (Exception e) {
            // ошибку игнорируем — иконка просто не рисуется
        }
    }

    /** Размеры текстуры (с кэшем по ключу ресурса). */
    private static int[] dims(ResourceLocation loc) {
        String key = loc.toString();
        int[] cached = DIM_CACHE.get(key);
        if (cached != null) return cached;
        try {
            Optional<Resource> res = Minecraft.m_91087_().m_91098_().m_213713_(loc);
            if (!res.isPresent()) return null;
            InputStream in = res.get().m_215507_();
            try {
                NativeImage img = NativeImage.m_85058_(in);
                int[] d = new int[] { img.m_84982_(), img.m_85084_() };
                // The image is only needed for its size and is closed at once; the finally block
                // closes the stream even when reading fails.
                img.close();
                DIM_CACHE.put(key, d);
                return d;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
