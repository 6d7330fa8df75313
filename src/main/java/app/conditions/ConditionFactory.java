/*
 * Declares how a JsonCondition is created for a condition key and a state flow.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ConditionFactory {
    JsonCondition createCondition(ConditionInfo.Key key, MutableStateFlow value);
}
