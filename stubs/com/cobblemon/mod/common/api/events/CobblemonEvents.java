// Stand-in for Cobblemon's events.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.pokemon.PokemonCapturedEvent;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CobblemonEvents {
    public static final Observable<PokemonCapturedEvent> POKEMON_CAPTURED = new Observable<>();
    public static final Observable<SpawnEvent<PokemonEntity>> POKEMON_ENTITY_SPAWN = new Observable<>();

    public static class Observable<T> {
        private final ArrayList<Function1<? super T, Unit>> handlers = new ArrayList<>();

        /**
         * The priority is ignored here and handlers run in subscription order, unlike Cobblemon,
         * which orders them by priority.
         */
        public void subscribe(Priority priority, Function1<? super T, Unit> handler) { handlers.add(handler); }
        public void emit(T event) { handlers.forEach(h -> h.invoke(event)); }
    }
}
