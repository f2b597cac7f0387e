/*
 * Runs the full host example for "/gamemode " and checks each row's icon, its shifted text, and
 * the list's size.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ExampleTest {

    @Test
    void eachRowGetsItsIconBeforeItsTextAndTheListWidens() throws Exception {
        // Widest suggestion "spectator" is 9 characters, 54 px; the list is 68 wide (55 plus 13),
        // 24 high (2 rows × 12), and text starts 11 px past its icon.
        assertEquals(List.of(
                "item minecraft:diamond at 4,22 scale 0.5x0.5 | text \"creative\" at 15,22 scale 1x1",
                "item minecraft:spyglass at 4,34 scale 0.5x0.5 | text \"spectator\" at 15,34 scale 1x1",
                "list 68x24 for suggestions 54 px wide"),
                Example.rows("/gamemode ", List.of("creative", "spectator")));
    }
}
