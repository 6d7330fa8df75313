/*
 * Chains a list of reducers into one. Each reducer sees the state produced by the one before it,
 * and their effects are combined into a single effect. An empty list returns the input state with
 * NoEffect.
 */
package app.store;

import architecture.Effect;
import architecture.NoEffect;
import architecture.Reducer;
import architecture.ReducerResult;

import effects.MergedEffect;

import java.util.List;

public final class CompositeReducer<State, Action> implements Reducer<State, Action> {
    public final List<Reducer<State, Action>> reducers;

    public CompositeReducer(List<? extends Reducer<State, Action>> reducers) {
        // Stores the given list without copying, so later changes to that list change which
        // reducers run.
        this.reducers = (List<Reducer<State, Action>>) (List) reducers;
    }

    // Runs every reducer in turn on the latest state and merges their effects
    @Override
    public final ReducerResult<State, Action> reduce(State state, Action action) {
        Iterable<Reducer<State, Action>> reducers = (Iterable) this.reducers;
        NoEffect noEffect = NoEffect.INSTANCE;
        ReducerResult reducerResult = new ReducerResult<>(state, noEffect);
        // With reducers A then B: A gets s0 and returns (s1, eA), B gets s1 and returns (s2, eB),
        // and the result is (s2, MergedEffect(eA, eB)). If A returned NoEffect, the result carries
        // eB alone.
        for (Reducer<State, Action> reducer : reducers) {
            ReducerResult reducerResult2 = reducer.reduce((State) reducerResult.state, action);
            Effect effect = reducerResult.effect;
            Effect nextEffect = reducerResult2.effect;
            if (!(effect instanceof NoEffect)) {
                nextEffect = new MergedEffect<>(effect, nextEffect);
            }
            Object nextState = reducerResult2.state;
            reducerResult = new ReducerResult<>(nextState, nextEffect);
        }
        return reducerResult;
    }
}
