/*
 * Kotlin function-reference object for the JsonQuery.Literal constructor. QueryGrammar maps each
 * JSON value read by JsonGrammar.jsonValue through INSTANCE, so a literal such as 42 or "a"
 * becomes a Literal query holding that JsonElement.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

public final class ElementQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final ElementQueryFactory INSTANCE = new ElementQueryFactory(1, JsonQuery.Literal.class, "<init>", "<init>(Lkotlinx/serialization/json/JsonElement;)V", 0);

    public ElementQueryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonElement jsonElement2 = (JsonElement) obj;
        Intrinsics.checkNotNullParameter(jsonElement2, "p0");
        return new JsonQuery.Literal(jsonElement2);
    }
}
