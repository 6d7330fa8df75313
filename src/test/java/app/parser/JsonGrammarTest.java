/*
 * Checks the combinator-built JSON grammar against kotlinx.serialization's parser. Well-formed
 * text with whitespace, exponents, escapes and a trailing escaped backslash must give an equal
 * JsonElement, and malformed text must throw ParseException carrying UnexpectedToken.
 */
package app.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class JsonGrammarTest {
    @Test
    public void jsonTextParsesIntoElements() {
        String text = " {\"a\": [1, -2.5e+3, true, null, \"q\\\"\\u0041\\n\"], \"b\" : {}} ";
        assertEquals(Json.Default.parseToJsonElement(text), Parsers.parse(text, JsonGrammar.jsonValue));
        // A string may end with an escaped backslash.
        String backslash = "[\"a\\\\\", 1]";
        assertEquals(Json.Default.parseToJsonElement(backslash), Parsers.parse(backslash, JsonGrammar.jsonValue));
    }

    @Test
    public void malformedJsonFails() {
        for (String text : new String[] {"[1,]", "{\"a\" 1}", "\"\\u12\"", "01x"}) {
            // keepLeft keeps jsonValue's result while still requiring the ItemAtIndexParser after
            // it; each of the four inputs must fail with UnexpectedToken.
            ParseException failure = assertThrows(text, ParseException.class, () -> Parsers.parse(text, ParserCombinatorsKt.keepLeft(JsonGrammar.jsonValue, new Parser<>((kotlin.jvm.functions.Function2) ItemAtIndexParser.INSTANCE))));
            assertEquals(UnexpectedToken.INSTANCE, failure.error);
        }
    }
}
