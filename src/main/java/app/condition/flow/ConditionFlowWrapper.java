/*
 * Wraps the downstream collector before collecting the upstream flow, so every emission passes
 * through an adapter chosen by `variant` with `data` as its extra input. Variant 0 uses a
 * VirtualAccessCardCollector with `data` cast to condition data. Every other variant uses a
 * TagActivityListCollector with `data` cast to a SupportSQLiteQuery.
 */
package app.condition.flow;

import com.allevan.pelvalia.conditions.VirtualAccessCardCondition;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.activity.flow.TagActivityListCollector;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class ConditionFlowWrapper implements Flow {
    public final int variant;
    /**
     * Its runtime type must match the branch that `variant` picks, or the cast in collect throws
     * ClassCastException.
     */
    public final Object data;
    public final Flow upstream;

    public ConditionFlowWrapper(Flow flow, Object obj, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.data = obj;
    }

    // The variant selects which collector wraps the downstream collector.
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object result = this.upstream.collect(new VirtualAccessCardCollector<>(collector, (VirtualAccessCardCondition.VirtualAccessCardConditionData) this.data), continuation);
                // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend and resume
                // later; any other result means collection finished and is reported as Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                // Reached for every nonzero variant, not only 1.
                Object tagResult = this.upstream.collect(new TagActivityListCollector<>(collector, (SupportSQLiteQuery) this.data), continuation);
                if (tagResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return tagResult;
        }
    }
}
