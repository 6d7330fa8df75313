/*
 * Contract for turning a condition string into a Predicate tree.
 */
package app.conditions.parser;

public interface ConditionParser {
    Predicate parse(String predicate);
}
