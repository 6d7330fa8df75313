/*
 * Condition tree node, evaluated either directly to a boolean or into a Flow.
 */
package app.conditions.parser;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;

public interface Predicate {
    boolean evaluate(LinkedHashMap map);

    Flow toExpression(LinkedHashMap map);
}
