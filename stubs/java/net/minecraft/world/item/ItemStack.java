// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for a stack of one item. */
public class ItemStack {
    private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    /** A stack of no item, or of air, is empty. */
    public boolean m_41619_() {
        // Minecraft also treats a count of zero as empty.
        return item == null || AIR.equals(BuiltInRegistries.f_257033_.m_7981_(item));
    }
}
