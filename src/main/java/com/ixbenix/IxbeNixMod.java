/*
 * Connects combo tracking to Cobblemon events when the mod starts. Every capture passes the player
 * and species name to ComboManager.handleCapture. Every spawned non-shiny Pokémon looks for the
 * nearest player within 30 blocks; if that player is chaining the same species, it gets extra
 * independent 1-in-4096 rolls to become shiny. Both handlers return Unit.INSTANCE as the Kotlin
 * event API requires.
 */
package com.ixbenix;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.pokemon.PokemonCapturedEvent;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;
import java.util.Random;

import kotlin.Unit;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_3222;

public class IxbeNixMod implements ModInitializer {

    /**
     * One generator serves every spawn event handled by this instance.
     */
    private final Random random = new Random();

    @Override
    public void onInitialize() {
        System.out.println("IxbeNix: Loading...");

        // The capture updates the combo before any later spawn reads it, so the next spawn already
        // sees the new count.
        CobblemonEvents.POKEMON_CAPTURED.subscribe(Priority.NORMAL, (PokemonCapturedEvent event) -> {
            class_3222 player = event.getPlayer();
            String species = event.getPokemon().getSpecies().getName();
            ComboManager.handleCapture(player, species);
            return Unit.INSTANCE;
        });

        CobblemonEvents.POKEMON_ENTITY_SPAWN.subscribe(Priority.NORMAL, (SpawnEvent<?> event) -> {
            class_1297 entity = event.getEntity();
            if (entity instanceof PokemonEntity pokemonEntity) {
                Pokemon pokemon = pokemonEntity.getPokemon();
                // Pokémon that are already shiny skip the player search and rolls.
                if (pokemon.getShiny()) return Unit.INSTANCE;

                class_3222 bestPlayer = null;
                // Squared distances are compared, so no square roots are needed. Starting at 900
                // keeps only players within a 30-block sphere, which is tighter than the box
                // corners about 52 blocks away.
                double closestDist = 30.0 * 30.0;

                // Players within a 30-block box around the spawn position
                List<class_3222> players = entity.method_37908().method_8390(
                    class_3222.class,
                    new class_238(entity.method_24515()).method_1014(30.0),
                    (p) -> true
                );

                // Strict less-than means that on a tie the earlier player in the list keeps the
                // spot.
                for (class_3222 p : players) {
                    double dist = p.method_5858(entity);
                    if (dist < closestDist) {
                        closestDist = dist;
                        bestPlayer = p;
                    }
                }

                if (bestPlayer != null) {
                    int extraRolls = ComboManager.getShinyRolls(bestPlayer, pokemon.getSpecies().getName());
                    if (extraRolls > 0) {
                        // Each roll succeeds with chance 1/4096, so 12 rolls give about 12/4096 ≈
                        // 0.29%. The loop breaks after the first success.
                        for (int i = 0; i < extraRolls; i++) {
                            if (random.nextInt(4096) == 0) {
                                pokemon.setShiny(true);
                                break; 
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        });
    }
}
