package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import flow.SourceFlow;

/**
 * Builds the condition bound to a key, fed by a source of values.
 */
public interface ConditionFactory {
    JsonCondition createCondition(ConditionInfo.Key key, SourceFlow value);
}
