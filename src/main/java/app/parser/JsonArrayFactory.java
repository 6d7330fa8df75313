/*
 * Kotlin constructor reference to JsonArray, used by arrayElement to wrap the parsed list of
 * values.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonArray;

public final class JsonArrayFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments name the JsonArray(List) constructor for reflection only; invoke calls that
     * constructor directly after rejecting a null list.
     */
    public static final JsonArrayFactory INSTANCE = new JsonArrayFactory(1, JsonArray.class, "<init>", "<init>(Ljava/util/List;)V", 0);

    public JsonArrayFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        return new JsonArray(list);
    }
}
