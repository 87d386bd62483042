// Stand-in for Cobblemon's Pokémon.
package com.cobblemon.mod.common.pokemon;

public class Pokemon {
    public record Species(String getName) {}

    private final Species species;
    private boolean shiny;

    /**
     * Cobblemon's Pokemon has no constructor that takes a species name.
     */
    public Pokemon(String species) { this.species = new Species(species); }
    public Species getSpecies() { return species; }
    public boolean getShiny() { return shiny; }
    public void setShiny(boolean shiny) { this.shiny = shiny; }
}
