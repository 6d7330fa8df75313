/*
 * Checks ConditionGrammar.topLevelParser, which turns predicate text into trees of IdPredicate,
 * NotPredicate and LogicPredicate. The trees are evaluated directly against a map from identifier
 * to a Function0 giving a Boolean, and, through toExpression, against a map from identifier to a
 * Flow of Boolean; the test requires both forms to agree for every input combination. Malformed
 * text raises a ParseException, and evaluating an identifier missing from the map raises
 * IllegalStateException.
 */
package app.conditions.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.parser.ParseException;
import app.parser.Parsers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class ConditionGrammarTest {
    private static Predicate parse(String text) {
        return Parsers.parse(text, ConditionGrammar.topLevelParser);
    }

    private static Predicate id(String id) {
        return new IdPredicate(id);
    }

    /**
     * A raw map from each identifier to a lambda returning its fixed value, the shape evaluate
     * reads.
     */
    private static LinkedHashMap values(boolean a, boolean b, boolean c) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("a", (Function0<Boolean>) () -> a);
        map.put("b", (Function0<Boolean>) () -> b);
        map.put("c", (Function0<Boolean>) () -> c);
        return map;
    }

    @Test
    public void expressionsParseIntoPredicateTrees() {
        assertEquals(new LogicPredicate(id("a"), LogicOperator.AND, new LogicPredicate(id("b"), LogicOperator.OR, new NotPredicate(id("c")))),
                parse("a AND (b OR NOT c)"));
        // A chain folds from the left, without precedence between AND and OR.
        assertEquals(new LogicPredicate(new LogicPredicate(id("x"), LogicOperator.OR, id("y")), LogicOperator.AND, id("z")),
                parse("  x OR y   AND z "));
        // Keywords only count as whole words; digits, '_' and '-' continue an identifier.
        assertEquals(new LogicPredicate(id("NOTE"), LogicOperator.OR, new NotPredicate(id("is-open_2"))),
                parse("NOTE OR NOT (is-open_2)"));
    }

    @Test
    public void parsedTreesEvaluateAgainstTheConditionValues() throws InterruptedException {
        Predicate predicate = parse("a AND (b OR NOT c)");
        // (true, false, false) gives true AND (false OR true), which is true; the third row, with
        // c true, gives true AND (false OR false), which is false; with a false the AND fails
        // whatever b and c are.
        assertTrue(predicate.evaluate(values(true, false, false)));
        assertTrue(predicate.evaluate(values(true, true, true)));
        assertFalse(predicate.evaluate(values(true, false, true)));
        assertFalse(predicate.evaluate(values(false, true, false)));

        // The flow form gives the same value as the direct evaluation, for every combination.
        for (int bits = 0; bits < 8; bits++) {
            // Bit 0 sets a, bit 1 sets b and bit 2 sets c, so bits = 5 gives a true, b false and c
            // true.
            boolean a = (bits & 1) != 0, b = (bits & 2) != 0, c = (bits & 4) != 0;
            LinkedHashMap flows = new LinkedHashMap();
            flows.put("a", FlowKt.flowOf(a));
            flows.put("b", FlowKt.flowOf(b));
            flows.put("c", FlowKt.flowOf(c));
            // Each input flow emits a single value, and the combined flow is expected to emit
            // exactly one value equal to the direct result.
            Flow expression = predicate.toExpression(flows);
            // runBlocking is called from Java with the suspend block written as a lambda that
            // takes the scope and continuation, and toList gathers every emitted value.
            Object emitted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.toList(expression, new ArrayList(), continuation));
            assertEquals(List.of(predicate.evaluate(values(a, b, c))), emitted);
        }
    }

    @Test
    public void malformedExpressionsFail() {
        // In turn: a trailing operator, two operators in a row, an unclosed parenthesis, two
        // identifiers with no operator, NOT directly followed by '(' with no space, and empty
        // text.
        for (String text : new String[] {"a AND", "a AND OR b", "(a OR b", "a b", "NOT(a)", ""}) {
            assertThrows(text, ParseException.class, () -> parse(text));
        }
        // "a OR d" parses, but a is false, so evaluation reaches d, which has no value in the map.
        assertThrows(IllegalStateException.class, () -> parse("a OR d").evaluate(values(false, false, false)));
    }
}
