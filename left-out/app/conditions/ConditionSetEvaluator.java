package app.conditions;

import com.allevan.core.conditions.ConditionSet;

import flow.Flow;
import flow.SourceFlow;

/**
 * Checks a condition set once, or observes whether it holds over time.
 */
public interface ConditionSetEvaluator {
    boolean isSatisfied(ConditionSet conditionSet);

    Flow<Boolean> observeSatisfied(ConditionSet conditionSet);

    SourceFlow getState();
}
