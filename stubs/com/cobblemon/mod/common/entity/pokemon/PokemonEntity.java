// Stand-in for Cobblemon's Pokémon entity.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

public class PokemonEntity extends class_1297 {
    private final Pokemon pokemon;

    /**
     * Cobblemon's constructor takes no coordinates; this stub places the entity at x, y, z.
     */
    public PokemonEntity(class_1937 world, double x, double y, double z, Pokemon pokemon) {
        super(world, x, y, z);
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() { return pokemon; }
}
