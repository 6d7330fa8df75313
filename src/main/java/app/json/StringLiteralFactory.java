/*
 * Kotlin function-reference object for the JsonQuery.StringLiteral constructor. QueryGrammar maps
 * each key, whether a JSON string or a bare name such as item2, through INSTANCE into a
 * StringLiteral holding that text.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class StringLiteralFactory extends FunctionReferenceImpl implements Function1 {
    public static final StringLiteralFactory INSTANCE = new StringLiteralFactory(1, JsonQuery.StringLiteral.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    public StringLiteralFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str2, "p0");
        return new JsonQuery.StringLiteral(str2);
    }
}
