/*
 * Builds a JSON parser once, in the static initializer, producing kotlinx JsonElement values.
 * Strings, booleans, null, numbers, objects and arrays each get an element parser, jsonValue
 * offers them as one choice, and objects and arrays refer back to jsonValue, which makes the
 * grammar recursive.
 */
package app.parser;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonElement;

public final class JsonGrammar {
    public static final Parser<Character, String> quotedString;
    public static final Parser<Character, String> stringValue;
    public static final Parser<Character, JsonElement> jsonValue;
    public static final Parser<Character, JsonElement> stringElement;
    public static final Parser<Character, JsonElement> booleanElement;
    public static final Parser<Character, JsonElement> nullElement;
    public static final Parser<Character, JsonElement> numberElement;
    public static final Parser<Character, JsonElement> objectElement;
    public static final Parser<Character, JsonElement> arrayElement;

    static {
        // These build the escape pair: a backslash followed by a quote or a backslash, concatenated
        // into the two-character text.
        Parser charLiteral = Parsers.charLiteral('\\');
        Parser charLiteral2 = Parsers.anyOf("\"\\");
        StringConcatFunction stringConcatFunction = StringConcatFunction.INSTANCE;
        Parser combineParsers = ParserCombinatorsKt.combineParsers(charLiteral, charLiteral2, stringConcatFunction);
        Parser parser = Parsers.satisfy(IsNotQuote.INSTANCE);
        // Escape pairs are tried before the plain-character test because IsNotQuote accepts a
        // backslash too; otherwise \" would end the string at its quote. Other escapes, such as
        // \n, pass as two plain characters for Unescaper.
        quotedString = ParserCombinatorsKt.sepByRightParser(Parsers.zeroOrMore(ParserCombinatorsKt.orParser(combineParsers, parser)), Parsers.charLiteral('\"'));
        stringValue = new Parser((Function2) ParseStringBody.INSTANCE);
        Parser token = token(',');
        Parser anyOf = Parsers.anyOf("123456789");
        Parser anyOf2 = Parsers.anyOf("0123456789");
        Parser charLiteral3 = Parsers.charLiteral('-');
        // The integer part is a lone '0' or a nonzero digit followed by any digits, so "120"
        // matches whole while a leading '0' is taken alone.
        Parser orParser = ParserCombinatorsKt.orParser(Parsers.charLiteral('0'), ParserCombinatorsKt.combineParsers(anyOf, Parsers.zeroOrMore(anyOf2), stringConcatFunction));
        Parser combineParsers2 = ParserCombinatorsKt.combineParsers(Parsers.charLiteral('.'), Parsers.oneOrMore(anyOf2), stringConcatFunction);
        Parser combineParsers3 = ParserCombinatorsKt.combineParsers(ParserCombinatorsKt.combineParsers(Parsers.anyOf("eE"), Parsers.optional(Parsers.anyOf("+-")), stringConcatFunction), Parsers.oneOrMore(anyOf2), stringConcatFunction);
        Parser padded = Parsers.padded(ParserCombinatorsKt.flatMapParser(stringValue, token(':')));
        // JsonValueParser reads the element fields assigned below this line, so it is passed as a
        // Function0 instead of being called now, while those fields are still null.
        Parser lazyParser = ParserCombinatorsKt.lazyParser(JsonValueParser.INSTANCE);
        jsonValue = lazyParser;
        stringElement = ParserCombinatorsKt.mapParser(stringValue, ParsePrimitive.INSTANCE);
        booleanElement = ParserCombinatorsKt.orParser(Parsers.literal("true"), Parsers.literal("false")).map(ParseBoolean.INSTANCE);
        nullElement = Parsers.literal("null").map(ParseNull.INSTANCE);
        // Optional sign, integer part, optional fraction and optional exponent are concatenated in
        // order, so "-12.5e+3" becomes "-" + "12" + ".5" + "e+3" and is handed whole to
        // ParseUnquotedLiteral.
        numberElement = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.combineParsers(ParserCombinatorsKt.combineParsers(ParserCombinatorsKt.combineParsers(Parsers.optional(charLiteral3), orParser, stringConcatFunction), Parsers.optional(combineParsers2), stringConcatFunction), Parsers.optional(combineParsers3), stringConcatFunction), ParseUnquotedLiteral.INSTANCE);
        Parser pairParser = ParserCombinatorsKt.pairParser(padded, lazyParser);
        Parser token2 = token('{');
        Parser sepByParser = ParserCombinatorsKt.sepByParser(pairParser, token);
        BuildJsonObject buildJsonObject = BuildJsonObject.INSTANCE;
        // An object is '{', key-value pairs separated by ',' tokens, then '}'; BuildJsonObject
        // turns the pair list into a JsonObject.
        objectElement = ParserCombinatorsKt.flatMapParser(ParserCombinatorsKt.keepRightParser(token2, sepByParser), token('}')).map(buildJsonObject);
        Parser token3 = token('[');
        Parser sepByParser2 = ParserCombinatorsKt.sepByParser(lazyParser, token);
        JsonArrayFactory jsonArrayFactory = JsonArrayFactory.INSTANCE;
        arrayElement = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.flatMapParser(ParserCombinatorsKt.keepRightParser(token3, sepByParser2), token(']')), jsonArrayFactory);
    }

    public static final Parser<Character, String> token(char c) {
        return Parsers.padded(Parsers.charLiteral(c));
    }
}
