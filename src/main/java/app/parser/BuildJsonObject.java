/*
 * Turns the list that the JSON object grammar collects into a kotlinx JsonObject by wrapping what
 * Gc.K_2.I returns for that list; a null list fails the Kotlin null check first.
 */
package app.parser;

import Gc.K_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObject;

public final class BuildJsonObject extends Lambda implements Function1 {
    public static final BuildJsonObject INSTANCE = new BuildJsonObject(1);

    public BuildJsonObject(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return new JsonObject(K_2.I((Iterable) list));
    }
}
