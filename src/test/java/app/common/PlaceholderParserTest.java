/*
 * Checks that PlaceholderParser.parser, run through Parsers.parse, turns each brace placeholder in
 * a URL template into a part carrying its source range, its key, an optional bracketed field name
 * and a flag set by a trailing '?'. Text around the placeholders, and any brace text that is not a
 * valid placeholder, yields no part, while an empty template raises a ParseException.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.parser.ParseException;
import app.parser.Parsers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PlaceholderParserTest {
    /**
     * Describes each part by the template text its range covers, the range being inclusive so its
     * last index gets one added for substring, followed by the key, field and optional flag.
     */
    private static List<String> parts(String template) {
        List<PlaceholderParser.TemplatePart> parts = Parsers.parse(template, PlaceholderParser.parser);
        List<String> described = new ArrayList<>();
        for (PlaceholderParser.TemplatePart part : parts) {
            String placeholder = template.substring(part.range.getFirst(), part.range.getLast() + 1);
            described.add(placeholder + " key=" + part.key + " field=" + part.text + " optional=" + part.optional);
        }
        return described;
    }

    @Test
    public void templatesParseIntoTheirPlaceholders() {
        assertEquals(List.of(
                        "{user/email} key=user/email field=null optional=false",
                        "{cfg['host']?} key=cfg field=host optional=true",
                        "{%} key=% field=null optional=false",
                        "{ticket/id /} key=ticket/id field=null optional=false",
                        "{@[\"a b\"]} key=@ field=a b optional=false"),
                parts("https://x.org/{user/email}?h={cfg['host']?}&p={%}/{ticket/id /}&q={@[\"a b\"]}"));
        // Text that holds no complete placeholder gives no parts, and the parts after it still count.
        assertTrue(parts("https://x.org/{open").isEmpty());
        // "{not a key}" contains spaces and gives no part, while the placeholder after it still
        // parses.
        assertEquals(List.of("{a?} key=a field=null optional=true"), parts("{not a key}/{a?}"));
    }

    @Test
    public void anEmptyTemplateIsAParseFailure() {
        // An empty template fails outright, unlike non-empty text with no placeholder, which
        // parses to an empty list.
        assertThrows(ParseException.class, () -> Parsers.parse("", PlaceholderParser.parser));
    }
}
