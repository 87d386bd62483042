/*
 * Tracks, per player UUID, a run of consecutive captures of one species and turns the run's length
 * into bonus tiers. handleCapture extends or restarts the run, plays a higher or lower pitched
 * sound and sends a message. getMultiplier and getShinyRolls read the stored run and give a bonus
 * only for the species currently being chained. The static map is shared by all callers and
 * written only in handleCapture, so a player has no session until their first capture.
 */
package com.ixbenix;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ComboManager {

    /**
     * No entry is removed in this class, so a player's session persists as long as the class is
     * loaded.
     */
    private static final Map<UUID, ComboSession> sessions = new HashMap<>();

    public static class ComboSession {
        public String species;
        public int count;

        public ComboSession(String species, int count) {
            this.species = species;
            this.count = count;
        }
    }

    public static void handleCapture(class_3222 player, String caughtSpecies) {
        UUID id = player.method_5667();
        // The default session has an empty species, so a player's first capture takes the reset
        // branch and starts the count at 1.
        ComboSession session = sessions.getOrDefault(id, new ComboSession("", 0));

        // Example: a run of 4 "Pikachu" plus another Pikachu becomes 5, while any other species
        // resets the count to 1.
        if (session.species.equals(caughtSpecies)) {
            session.count++;
            
            // Success Sound (Higher Pitch)
            player.method_51469().method_43128(
                null, 
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14725.comp_349(), 
                class_3419.field_15248, 
                1.0f, 2.0f
            );

            player.method_7353(class_2561.method_43470("§aCatch Combo: " + session.count + " (" + caughtSpecies + ")"), true);

        } else {
            session.species = caughtSpecies;
            session.count = 1;

            // Reset Sound (Lower Pitch)
            player.method_51469().method_43128(
                null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14725.comp_349(), 
                class_3419.field_15248, 
                1.0f, 0.5f
            );

            player.method_7353(class_2561.method_43470("§eCombo Started: " + caughtSpecies), true);
        }
        // This put is required on a first capture because the default session is not yet in the
        // map; for an existing session it stores the same object again.
        sessions.put(id, session);
    }

    public static float getMultiplier(class_3222 player, String species) {
        ComboSession session = sessions.get(player.method_5667());
        // Any other species, or no session at all, gives the neutral 1.0.
        if (session == null || !session.species.equals(species)) return 1.0f;

        // Thresholds are checked from highest down so the first match wins; count 25 fails 31 and
        // returns 2.5, and counts below 5 return 1.0.
        if (session.count >= 31) return 3.0f; 
        if (session.count >= 21) return 2.5f;
        if (session.count >= 11) return 2.0f;
        if (session.count >= 5) return 1.5f;
        return 1.0f;
    }

    public static int getShinyRolls(class_3222 player, String species) {
        ComboSession session = sessions.get(player.method_5667());
        if (session == null || !session.species.equals(species)) return 0;

        // Shiny rolls start at 11 while the multiplier starts at 5, so count 10 gives 0 rolls and
        // 11 gives 4.
        if (session.count >= 31) return 12;
        if (session.count >= 21) return 8;
        if (session.count >= 11) return 4;
        
        return 0;
    }
}
