/*
 * Fills placeholders of the form {#/key} or {#/key?} inside JSON string values with elements from
 * a substitutes map. resolveElement rebuilds JSON objects: it sends primitive children to
 * resolvePrimitive, recurses into child objects, and rebuilds arrays item by item. Other root
 * elements come back unchanged. resolvePrimitive returns the substitute element itself when one
 * placeholder fills the whole string; otherwise it splices each substitute's text into the string.
 * A required key with no substitute throws MissingSubstituteException. A missing optional key
 * becomes JsonNull or the text "null".
 */
package app.widget.template;

import collect.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;


import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.text.MatchNamedGroupCollection;

import kotlin.ranges.IntRange;

import kotlin.Unit;

import text.FloatLiteral;
import kotlin.text.MatchGroup;
import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import text.Strings;

import strings.StringConcat;

public final class JsonTemplateResolver {
    /**
     * Matches "{", the literal "#/", a key of lowercase letters, digits, "_" or "-" captured as
     * `key`, an optional "?" captured as `optional`, and then "}". For example, "{#/user_id?}"
     * gives key user_id and marks it optional, while "{#/UserId}" does not match and stays as
     * plain text.
     */
    public static final Regex placeholderPattern;

    static {
        // Pattern.quote makes "#/" match literally inside the larger expression.
        String quotedPrefix = Pattern.quote("#/");
        Intrinsics.checkNotNullExpressionValue(quotedPrefix, "quote(...)");
        placeholderPattern = new Regex("\\{" + quotedPrefix + "(?<key>[0-9a-z_-]+)(?<optional>\\?)?\\}");
    }

    public static final JsonElement resolveElement(JsonElement jsonElement, Map<String, ? extends JsonElement> substitutes) throws TemplateException.MissingSubstituteException {
        JsonElement resolved;
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        // Only a JsonObject root is rebuilt; an array or primitive passed in directly is returned
        // at the end without substitution.
        if (jsonElement instanceof JsonObject) {
            // LinkedHashMap keeps the source object's key order in the result.
            LinkedHashMap resolvedEntries = new LinkedHashMap();
            Iterator<String> it = JsonElementKt.getJsonObject(jsonElement).keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                JsonElement child = (JsonElement) JsonElementKt.getJsonObject(jsonElement).get(key);
                // JsonNull is a JsonPrimitive, so it goes through resolvePrimitive and comes back
                // unchanged because it is not a string.
                if (child instanceof JsonPrimitive) {
                    resolved = resolvePrimitive((JsonPrimitive) child, substitutes);
                } else if (child instanceof JsonObject) {
                    resolved = resolveElement(child, substitutes);
                } else if (child instanceof JsonArray) {
                    // Array items that are primitives or objects are resolved; an array nested
                    // directly in an array goes to resolveElement and comes back unchanged.
                    Iterable iterable = (Iterable) child;
                    ArrayList resolvedItems = new ArrayList();
                    Iterator itemIterator = iterable.iterator();
                    while (itemIterator.hasNext()) {
                        JsonElement item = (JsonElement) itemIterator.next();
                        if (item instanceof JsonPrimitive) {
                            resolvedItems.add(resolvePrimitive((JsonPrimitive) item, substitutes));
                        } else {
                            resolvedItems.add(resolveElement(item, substitutes));
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                    resolved = new JsonArray(resolvedItems);
                } else {
                    // A null lookup becomes JsonNull; any JsonElement subtype other than
                    // primitive, object or array throws NoWhenBranchMatchedException.
                    if (child != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    resolved = JsonNull.INSTANCE;
                }
                resolvedEntries.put(key, resolved);
            }
            return new JsonObject(resolvedEntries);
        }
        return jsonElement;
    }

    /**
     * Values whose content holds no "#/" are returned unchanged. A required key with no
     * substitute throws MissingSubstituteException.
     */
    public static final JsonElement resolvePrimitive(JsonPrimitive jsonPrimitive, Map<String, ? extends JsonElement> substitutes) throws TemplateException.MissingSubstituteException {
        boolean optional;
        // Only string primitives are scanned.
        if (jsonPrimitive.isString() && StringsKt.contains(jsonPrimitive.getContent(), "#/", false)) {
            String template = jsonPrimitive.getContent();
            // Each pass replaces the leftmost match and then searches on after the inserted text,
            // so text brought in by a substitute is not scanned again.
            int searchFrom = 0;
            while (true) {
                MatchResult match = placeholderPattern.find(template, searchFrom);
                if (match != null) {
                    MatchNamedGroupCollection groups = (MatchNamedGroupCollection) match.getGroups();
                    MatchGroup keyGroup = groups.get("key");
                    // `key` is a required group in the pattern, so every match has it.
                    if (keyGroup == null) {
                        break;
                    }
                    String key = keyGroup.getValue();
                    if (groups.get("optional") != null) {
                        optional = true;
                    } else {
                        optional = false;
                    }
                    JsonElement substitute = substitutes.get(key);
                    // A required key with no substitute goes to the else branch and throws.
                    if (optional || substitute != null) {
                        // A placeholder spanning the whole value is replaced by the substitute element itself.
                        if (match.getRange().getFirst() == 0 && match.getRange().getLast() == Strings.lastIndex(jsonPrimitive.getContent())) {
                            if (substitute != null) {
                                JsonPrimitive substitutePrimitive = substitute instanceof JsonPrimitive ? (JsonPrimitive) substitute : null;
                                JsonPrimitive textPrimitive = null;
                                // A boolean text (true or false in any case), an integer, or a
                                // float or double keeps the substitute as it is; only content that
                                // is none of these sets textPrimitive.
                                if (substitutePrimitive != null) {
                                    Json json = Json.Default;
                                    String content = substitutePrimitive.getContent();
                                    Intrinsics.checkNotNullParameter(content, "<this>");
                                    Boolean booleanValue = null;
                                    if (content.equalsIgnoreCase("true")) {
                                        booleanValue = Boolean.TRUE;
                                    } else if (content.equalsIgnoreCase("false")) {
                                        booleanValue = Boolean.FALSE;
                                    }
                                    if (booleanValue == null) {
                                        Long longValue = null;
                                        try {
                                            longValue = JsonElementKt.getLong(substitutePrimitive);
                                        } catch (NumberFormatException ignored) {
                                        }
                                        Integer intValue = null;
                                        if (longValue != null) {
                                            long value = longValue.longValue();
                                            // Integers outside the 32-bit range leave intValue
                                            // null and fall through to the next check.
                                            if (-2147483648L <= value && value <= 2147483647L) {
                                                intValue = Integer.valueOf((int) value);
                                            }
                                        }
                                        if (intValue == null) {
                                            // Repeats the long parse; any content that parses as a
                                            // long, for example 3000000000, stops the checks here
                                            // and keeps the substitute unchanged.
                                            Long secondLongValue = null;
                                            try {
                                                secondLongValue = JsonElementKt.getLong(substitutePrimitive);
                                            } catch (NumberFormatException ignored) {
                                            }
                                            if (secondLongValue == null) {
                                                String floatText = substitutePrimitive.getContent();
                                                Intrinsics.checkNotNullParameter(floatText, "<this>");
                                                Float floatValue;
                                                try {
                                                    floatValue = FloatLiteral.INSTANCE.isValid(floatText) ? Float.valueOf(Float.parseFloat(floatText)) : null;
                                                } catch (NumberFormatException ignored) {
                                                    floatValue = null;
                                                }
                                                // Content such as "hello" fails both the float and
                                                // the double parse and is treated as text.
                                                if (floatValue == null && StringsKt.toDoubleOrNull(substitutePrimitive.getContent()) == null) {
                                                    textPrimitive = substitutePrimitive;
                                                }
                                            }
                                        }
                                    }
                                    // Substitutes that are neither boolean nor numeric are re-wrapped as string primitives.
                                    if (textPrimitive != null) {
                                        // Builds a new string JsonPrimitive with the same content
                                        // and uses it in place of the original substitute.
                                        JsonPrimitive rewrapped = JsonElementKt.JsonPrimitive(substitutePrimitive.getContent());
                                        if (rewrapped != null) {
                                            substitute = rewrapped;
                                        }
                                    }
                                }
                            } else {
                                // An optional key with no substitute turns the whole value into
                                // JsonNull.
                                substitute = JsonNull.INSTANCE;
                            }
                            return substitute;
                        }
                        // String.valueOf gives the element's JSON text, or "null" when an optional
                        // substitute is missing. For a string substitute, the surrounding quotes
                        // are stripped below, so "Hi {#/name}!" with name = "Ann" becomes "Hi
                        // Ann!". An object substitute is inserted as its JSON text.
                        String replacement = String.valueOf(substitute);
                        if (Strings.startsWithChar(replacement, '"') && Strings.endsWith(replacement, '"')) {
                            replacement = replacement.substring(1, Strings.lastIndex(replacement));
                            Intrinsics.checkNotNullExpressionValue(replacement, "substring(...)");
                        }
                        IntRange range = match.getRange();
                        Intrinsics.checkNotNullParameter(template, "<this>");
                        Intrinsics.checkNotNullParameter(range, "range");
                        // The match range is inclusive, so its end is increased by 1 to get the
                        // exclusive end index.
                        template = Strings.replaceRange(range.getFirst(), range.getLast() + 1, template, replacement).toString();
                        // For "{#/a}{#/b}" with a = "x", the first match spans 0..4, the template
                        // becomes "x{#/b}" and the search resumes at 1, where {#/b} is found.
                        searchFrom = range.getFirst() + replacement.length();
                    } else {
                        throw new TemplateException.MissingSubstituteException(StringConcat.concat("Missing substitute for key \"", key, "\""));
                    }
                } else {
                    break;
                }
            }
            // Once scanning has run, the result is a string primitive, even if no placeholder
            // matched; in that case the content is unchanged.
            jsonPrimitive = JsonElementKt.JsonPrimitive(template);
        }
        return jsonPrimitive;
    }
}
