/*
 * Declares how a ConditionSet is checked once or as a flow of Booleans, and exposes a mutable
 * state flow.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionSet;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface ConditionSetEvaluator {
    boolean isSatisfied(ConditionSet conditionSet);

    Flow<Boolean> observeSatisfied(ConditionSet conditionSet);

    MutableStateFlow getState();
}
