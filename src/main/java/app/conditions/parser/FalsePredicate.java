/*
 * Predicate that always fails: evaluate returns false and toExpression yields a constant false
 * result, both ignoring the map; ConditionParserImpl returns it when parsing throws.
 */
package app.conditions.parser;

import java.util.LinkedHashMap;

import results.BooleanConditionResult;
import kotlinx.coroutines.flow.Flow;

public final class FalsePredicate implements Predicate {
    @Override
    public final boolean evaluate(LinkedHashMap map) {
        return false;
    }

    @Override
    public final Flow toExpression(LinkedHashMap map) {
        return new BooleanConditionResult(Boolean.FALSE);
    }
}
