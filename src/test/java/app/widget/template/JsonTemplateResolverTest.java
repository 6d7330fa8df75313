/*
 * Checks that JsonTemplateResolver.resolveElement replaces "{#/name}" placeholders in a JSON
 * object's string values with elements from a substitution map. A value that is only a placeholder
 * becomes the substitute element itself, so a number stays a number. Placeholders inside longer
 * text are spliced in as text.
 */
package app.widget.template;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;

public class JsonTemplateResolverTest {
    private static JsonObject template(String key, String value) {
        return new JsonObject(Map.of(key, JsonElementKt.JsonPrimitive(value)));
    }

    @Test
    public void aWholeValuePlaceholderBecomesItsSubstitute() throws Throwable {
        JsonElement resolved = JsonTemplateResolver.resolveElement(template("count", "{#/count}"), Map.of("count", JsonElementKt.JsonPrimitive(42)));

        assertEquals(new JsonObject(Map.of("count", JsonElementKt.JsonPrimitive(42))), resolved);
    }

    /**
     * The timeout fails the test instead of hanging it if the inserted "see {#/a}" were expanded
     * again.
     */
    @Test(timeout = 10000)
    public void aSubstituteNamingItsOwnPlaceholderIsInsertedOnce() throws Throwable {
        JsonElement resolved = JsonTemplateResolver.resolveElement(template("title", "#/x {#/a} and {#/b}"),
                Map.of("a", JsonElementKt.JsonPrimitive("see {#/a}"), "b", JsonElementKt.JsonPrimitive("B")));

        assertEquals(template("title", "#/x see {#/a} and B"), resolved);
    }
}
