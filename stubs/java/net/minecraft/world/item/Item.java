// Stand-in for Minecraft, not its code: see README.md.
package net.minecraft.world.item;

/** Stand-in for a game item: its id is where the item registry holds it. */
public class Item {
}
