/*
 * Tests the query language that QueryGrammar.valueParser reads by running queries against one
 * fixed JSON document. Each check parses a text with query, which demands that the whole input be
 * one query, then evaluates it on data and compares the result with parsed JSON. Together the
 * tests cover path steps, filters and maps, comparisons, boolean operators folded from the left,
 * and texts that must fail with ParseException.
 */
package app.json

import app.parser.ParseException
import app.parser.Parser
import app.parser.ParserCombinatorsKt
import app.parser.Parsers
import app.parser.endOfInput
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonQueryTest {
    /**
     * count is 0 and active is true, so the boolean checks get one falsy and one truthy value. The
     * talk ratings 4, 2.5 and 5 give two ratings above 3.
     */
    private val data = Json.parseToJsonElement(
        """{"name":"Ada","tags":["vip","speaker"],"address":{"city":"Oslo"},"count":0,"active":true,
           "talks":[{"title":"A","rating":4},{"title":"B","rating":2.5},{"title":"C","rating":5}]}""",
    )

    // The whole text must be one query, as the metadata query condition reads it.
    private fun query(text: String): JsonQuery =
        Parsers.parse(text, ParserCombinatorsKt.followedBy(Parsers.token(QueryGrammar.valueParser), Parser(::endOfInput)))

    private fun eval(text: String): JsonElement = query(text).evaluate(data)

    private fun json(text: String) = Json.parseToJsonElement(text)

    @Test
    fun pathsReadKeysIndexesAndTheSingleCharacterSteps() {
        assertEquals(json("\"Ada\""), eval(".name"))
        assertEquals(json("\"Oslo\""), eval(" .address.city "))
        assertEquals(json("\"Oslo\""), eval(""".address."city""""))
        assertEquals(json("\"A\""), eval(".talks.0.title"))
        // Steps may be split by spaces instead of dots, and a negative index counts from the end,
        // so -1 on three talks picks C.
        assertEquals(json("\"C\""), eval(".talks -1 title"))
        assertEquals(json("3"), eval(".talks #"))
        assertEquals(json("\"vip\""), eval(".tags ^"))
        assertEquals(json("[\"city\"]"), eval(".address ~"))
        // A missing key or an index past the end yields null instead of failing.
        assertEquals(json("null"), eval(".missing.city"))
        assertEquals(json("null"), eval(".talks.3"))
        assertEquals(json("[1,2]"), eval("[1, 2]"))
        assertEquals(json("3"), eval(".talks | #"))
    }

    @Test
    fun filtersSelectMapAndCompare() {
        assertEquals(json("2"), eval(".talks[.rating > 3] #"))
        assertEquals(json("[\"A\",\"B\",\"C\"]"), eval(".talks @ .title"))
        assertEquals(json("[\"vip\"]"), eval(""".tags[. == "vip"]"""))
        // $ starts again at the root, so the bound is 4: A (4) and C (5) pass, B (2.5) does not.
        assertEquals(json("[\"A\",\"C\"]"), eval(".talks[.rating >= $ .talks.0.rating] @ .title"))
        assertEquals(json("true"), eval("""(.name == "Ada") && (.count == 0)"""))
        assertEquals(json("true"), eval(""".name != "Bob""""))
        assertEquals(json("true"), eval(".talks.1.rating < 3"))
        assertEquals(json("true"), eval(".talks.0.rating <= 4.0"))
        assertEquals(json("true"), eval(".talks.0.rating == 4.0"))
        // =@ compares only the kind of value: any string matches "x", but the number 1 does not.
        assertEquals(json("true"), eval(".name =@ \"x\""))
        assertEquals(json("false"), eval(".name =@ 1"))
        assertEquals(json("true"), eval(".name !=@ 1"))
        // Negating 0 gives true, so 0 counts as false.
        assertEquals(json("true"), eval("!.count"))
        assertEquals(json("false"), eval("!(.count || .active)"))
        // Operators fold from the left without precedence: (true || 0) && 0, ((true && 0) == 0).
        assertEquals(json("false"), eval(".active || .count && .count"))
        // (0 && 0) || true gives true.
        assertEquals(json("true"), eval(".count && .count || .active"))
        assertEquals(json("false"), eval(""".name == "Ada" && .count == 0"""))
    }

    @Test
    fun malformedQueriesFail() {
        // Each text breaks the grammar in its own way: it is empty, lacks a leading dot, lacks an
        // operand, leaves a filter open, has a stray parenthesis or repeats an operator.
        for (text in listOf("", "name", ".name ==", ".talks[.rating", ".a )", ". == ==", "#|")) {
            // The text is the assertion message, so a failing case names itself.
            assertThrows(text, ParseException::class.java) { query(text) }
        }
    }
}
