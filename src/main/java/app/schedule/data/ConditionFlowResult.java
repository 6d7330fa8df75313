package app.schedule.data;

import app.conditions.parser.BooleanArrayProvider;
import app.conditions.parser.LogicOperator;
import app.conditions.parser.LogicPredicate;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/**
 * The flow of a LogicPredicate: it combines the latest values of its operands' flows and emits the
 * node's AND or OR of them each time one of them changes. kind is the lambda's number in its
 * merged class; LogicPredicate passes 2.
 */
public final class ConditionFlowResult implements Flow<Boolean> {
    public final Flow[] flows;
    public final LogicPredicate predicate;

    public ConditionFlowResult(int kind, Flow[] flows, LogicPredicate predicate) {
        this.flows = flows;
        this.predicate = predicate;
    }

    @Override
    public Object collect(FlowCollector<? super Boolean> collector, Continuation<? super kotlin.Unit> continuation) {
        return CombineKt.combineInternal(collector, this.flows, new BooleanArrayProvider(this.flows), new Combine(), continuation);
    }

    /**
     * Emits the operator applied to one set of operand values.
     */
    final class Combine implements Function3<FlowCollector<? super Boolean>, Boolean[], Continuation<? super kotlin.Unit>, Object> {
        @Override
        public Object invoke(FlowCollector<? super Boolean> collector, Boolean[] values, Continuation<? super kotlin.Unit> continuation) {
            boolean and = ConditionFlowResult.this.predicate.operator == LogicOperator.AND;
            boolean result = and;
            for (Boolean value : values) {
                result = and ? result && value.booleanValue() : result || value.booleanValue();
            }
            return collector.emit(Boolean.valueOf(result), continuation);
        }
    }
}
