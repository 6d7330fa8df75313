package app.onboarding3;

import Fc.D_2;

import app.tagflow.TagFilterCollector;
import app.tags.TagFilter;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import re.h_2;
import re.i;

// Collects the upstream flow through a collector that wraps the downstream one with the given value.
public final class MappedFlow implements h_2 {
    public final h_2 upstream;
    public final Object value;
    /**
     * Kind 0 needs value to be PelvaliaRegisteredConditionData, and any other kind needs a TagFilter.
     * A mismatch fails with a ClassCastException when c runs, not at construction.
     */
    public final int kind;

    public MappedFlow(h_2 upstream, Object value, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.value = value;
    }

    @Override
    public final Object c(i collector, Jc.d_2 continuation) {
        switch (this.kind) {
            case 0: {
                RegisteredConditionCollector coroutineImplementation = new RegisteredConditionCollector<>(collector,
                    (PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData) this.value);

                Object result = upstream.c(coroutineImplementation, continuation);
                // A suspended result is returned unchanged so suspension carries through to the
                // caller. Otherwise the upstream has finished and D_2.a is returned.
                if (result == Kc.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return D_2.a;
            }
            default: {
                TagFilterCollector coroutineImplementation = new TagFilterCollector<>(collector, (TagFilter) this.value);

                Object result = upstream.c(coroutineImplementation, continuation);
                if (result == Kc.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return D_2.a;
            }
        }
    }
}
