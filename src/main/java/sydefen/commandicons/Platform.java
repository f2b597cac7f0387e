/*
 * Supplies the registry checks, texture lookups and wool item ids that IconResolver queries while
 * picking an icon for a command value.
 */
package sydefen.commandicons;

public interface Platform {
    boolean hasItem(String loweredBare);
    boolean isBlock(String loweredBare);
    boolean isEntityType(String loweredBare);
    boolean isBiome(String loweredBare);
    boolean isEnchantment(String loweredBare);

    TexRef resolveTex(String key, String arg);

    String woolItemId(String colorName);

    Object createItemStack(String itemId);
}
