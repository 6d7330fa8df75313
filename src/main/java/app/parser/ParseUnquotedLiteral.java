/*
 * Turns matched number text into an unquoted kotlinx JsonLiteral. A null string gives JsonNull,
 * the text "null" (JsonNull's content) is refused with JsonEncodingException, and any other text
 * becomes a JsonLiteral with isString false, so it is written without quotes. The constructor
 * arguments are reflection metadata for the JsonUnquotedLiteral function reference; numberElement
 * only passes digit text, never "null".
 */
package app.parser;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.JsonEncodingException;

public final class ParseUnquotedLiteral extends FunctionReferenceImpl implements Function1 {
    public static final ParseUnquotedLiteral INSTANCE = new ParseUnquotedLiteral(1, Ee.h_2.class, "JsonUnquotedLiteral", "JsonUnquotedLiteral(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);

    public ParseUnquotedLiteral(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        SerialDescriptor module = Ee.h_2.a;
        JsonPrimitive json;
        if (str == null) {
            json = JsonNull.INSTANCE;
        } else {
            if (!str.equals(JsonNull.INSTANCE.getContent())) {
                return new JsonLiteral(str, false, module);
            } else {
                throw new JsonEncodingException("Creating a literal unquoted value of 'null' is forbidden. If you want to create JSON null literal, use JsonNull object, otherwise, use JsonPrimitive");
            }
        }
        return json;
    }
}
