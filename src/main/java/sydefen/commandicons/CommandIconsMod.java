/*
 * Registers the mod with Forge under the id held in MODID.
 */
package sydefen.commandicons;

import net.minecraftforge.fml.common.Mod;

@Mod(CommandIconsMod.MODID)
public final class CommandIconsMod {
    public static final String MODID = "commandicons";
}
