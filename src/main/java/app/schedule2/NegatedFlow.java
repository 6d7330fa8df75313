package app.schedule2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The flow of a NotPredicate: each value of the wrapped flow, negated. kind is the lambda's number
 * in its merged class; NotPredicate passes 1.
 */
public final class NegatedFlow implements Flow<Boolean> {
    public final Flow<Boolean> flow;

    public NegatedFlow(Flow<Boolean> flow, int kind) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector<? super Boolean> collector, Continuation<? super Unit> continuation) {
        return this.flow.collect((value, next) -> collector.emit(Boolean.valueOf(!value.booleanValue()), next), continuation);
    }
}
