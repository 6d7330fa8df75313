/*
 * Maps the list that oneOrMore collects to what Gc.z_2.Z returns for it with an empty-string
 * argument and fixed others; a null list fails the Kotlin null check.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JoinList extends Lambda implements Function1 {
    public static final JoinList INSTANCE = new JoinList(1);

    public JoinList(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Gc.z_2.Z((Iterable) list, "", null, null, null, 62);
    }
}
