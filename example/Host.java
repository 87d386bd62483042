// The host's part: starts the mod and turns input lines into events.
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.pokemon.PokemonCapturedEvent;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.ixbenix.ComboManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * Reads whitespace-separated commands from standard input until it ends, and turns each one into a
 * stub player or a stub event.
 */
public class Host {
    public static void main(String[] args) throws Exception {
        String manifest = new String(Host.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes the first quoted class name in the "main" array; if the pattern does not match,
        // replaceAll returns the whole manifest and Class.forName then throws.
        String main = manifest.replaceAll("(?s).*\"main\": \\[\"(.+?)\".*", "$1");
        ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
        // Every player and every spawned entity share this one world, and players join its entity
        // list when they are constructed.
        var world = new class_1937(new ArrayList<>());
        var players = new HashMap<String, class_3222>();
        var in = new Scanner(System.in);
        while (in.hasNext()) switch (in.next()) {
            // The lambda runs only for a new name, so for a name already present the three
            // coordinates are not consumed and are read as later commands.
            case "player" -> players.computeIfAbsent(in.next(), name -> new class_3222(name, world, in.nextDouble(), in.nextDouble(), in.nextDouble()));
            // An unknown player name puts a null player into the event.
            case "catch" -> CobblemonEvents.POKEMON_CAPTURED.emit(new PokemonCapturedEvent(players.get(in.next()), new Pokemon(in.next())));
            case "spawn" -> {
                var pokemon = new Pokemon(in.next());
                CobblemonEvents.POKEMON_ENTITY_SPAWN.emit(new SpawnEvent<>(new PokemonEntity(world, in.nextDouble(), in.nextDouble(), in.nextDouble(), pokemon)));
                // Event handlers may set the shiny flag, so the flag is read only after emit
                // returns.
                System.out.println(pokemon.getSpecies().getName() + " spawned" + (pokemon.getShiny() ? " shiny" : ""));
            }
            case "multiplier" -> System.out.println(ComboManager.getMultiplier(players.get(in.next()), in.next()));
        }
    }
}
