package app.onboarding3;

import Fc.D_2;

import app.activity.flow.TagActivityListCollector;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through a collector that wraps the downstream one with the given value.
public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final Object value;
    /**
     * Kind 0 needs value to be PelvaliaRegisteredConditionData, and any other kind needs a TagFilter.
     * A mismatch fails with a ClassCastException when collect runs, not at construction.
     */
    public final int kind;

    public MappedFlow(Flow upstream, Object value, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                RegisteredConditionCollector coroutineImplementation = new RegisteredConditionCollector<>(collector,
                    (PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData) this.value);

                Object result = upstream.collect(coroutineImplementation, continuation);
                // A suspended result is returned unchanged so suspension carries through to the
                // caller. Otherwise the upstream has finished and D_2.a is returned.
                if (result == Kc.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return D_2.a;
            }
            default: {
                TagActivityListCollector coroutineImplementation = new TagActivityListCollector<>(collector, (SupportSQLiteQuery) this.value);

                Object result = upstream.collect(coroutineImplementation, continuation);
                if (result == Kc.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return D_2.a;
            }
        }
    }
}
