/*
 * Loads the mod once and then drives the stub events directly, checking capture combos per player
 * and species, the multiplier and shiny-roll tiers, and shiny rolls on nearby spawns. Standard
 * output is redirected before loading, so the messages and sounds that the stubs print can be
 * compared as plain text. The output buffer is static and shared by all tests, while each test
 * instance builds its own world and players.
 */
package com.ixbenix;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.pokemon.PokemonCapturedEvent;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IxbeNixModTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final class_1937 world = new class_1937(new ArrayList<>());

    @BeforeAll
    static void load() {
        System.setOut(new PrintStream(out, true));
        new IxbeNixMod().onInitialize();
    }

    /**
     * Places a player named Ash at (x, 0, 0) in this test's world, then emits one capture event
     * per requested catch of the given species.
     */
    class_3222 player(double x, String species, int catches) {
        var player = new class_3222("Ash", world, x, 0, 0);
        for (int i = 0; i < catches; i++) CobblemonEvents.POKEMON_CAPTURED.emit(new PokemonCapturedEvent(player, new Pokemon(species)));
        return player;
    }

    static String tier(class_3222 player, String species) {
        return ComboManager.getMultiplier(player, species) + "/" + ComboManager.getShinyRolls(player, species) + " ";
    }

    /**
     * Emits 20000 spawns at (x, 0, 0) and counts how many the handlers left shiny; the large
     * sample lets the test treat zero as meaning that no shiny rolls were applied.
     */
    int shinySpawns(String species, double x) {
        int shiny = 0;
        for (int i = 0; i < 20000; i++) {
            var pokemon = new Pokemon(species);
            CobblemonEvents.POKEMON_ENTITY_SPAWN.emit(new SpawnEvent<>(new PokemonEntity(world, x, 0, 0, pokemon)));
            if (pokemon.getShiny()) shiny++;
        }
        return shiny;
    }

    @Test
    void loadsAndShowsCombos() {
        assertTrue(out.toString().startsWith("IxbeNix: Loading...\n"));
        // Marks the output length so that only the lines printed by this test's captures are
        // compared.
        int mark = out.toString().length();
        CobblemonEvents.POKEMON_CAPTURED.emit(new PokemonCapturedEvent(player(2, "Pikachu", 2), new Pokemon("Eevee")));
        assertEquals("""
                sound pitch 0.5 at 2.0 0.0 0.0
                Ash action bar: §eCombo Started: Pikachu
                sound pitch 2.0 at 2.0 0.0 0.0
                Ash action bar: §aCatch Combo: 2 (Pikachu)
                sound pitch 0.5 at 2.0 0.0 0.0
                Ash action bar: §eCombo Started: Eevee
                """, out.toString().substring(mark));
    }

    @Test
    void tiersAtTheirEdges() {
        String tiers = "";
        // Each count sits on one side of a tier edge, for example 4 catches give "1.0/0" and 5
        // give "1.5/0"; the Eevee query after 31 Pikachu catches shows that another species gets
        // "1.0/0".
        for (int count : new int[] {0, 4, 5, 10, 11, 20, 21, 30, 31}) tiers += tier(player(0, "Pikachu", count), "Pikachu");
        assertEquals("1.0/0 1.0/0 1.5/0 1.5/0 2.0/4 2.0/4 2.5/8 2.5/8 3.0/12 1.0/0 ", tiers + tier(player(0, "Pikachu", 31), "Eevee"));
    }

    @Test
    void spawnsNearAComboRollForShiny() {
        // A player with no catches at x = -20 means the spawn at -15 is near a player who has no
        // combo, and the test expects no shiny from that spawn.
        player(-20, "", 0);
        player(0, "Pikachu", 11);
        assertTrue(shinySpawns("Pikachu", 3) > 0);
        assertEquals(0, shinySpawns("Eevee", 3));
        // A spawn 30.5 blocks from the comboing player is expected to get no shiny rolls.
        assertEquals(0, shinySpawns("Pikachu", 30.5));
        assertEquals(0, shinySpawns("Pikachu", -15));
    }
}
