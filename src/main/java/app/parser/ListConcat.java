/*
 * Function of two lists, l and r, that rejects a null for either and returns what Gc.z_2.h0 gives
 * when called with r first and l second.
 */
package app.parser;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListConcat extends Lambda implements Function2 {
    public static final ListConcat INSTANCE = new ListConcat(2);

    public ListConcat(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Intrinsics.checkNotNullParameter(list, "l");
        Intrinsics.checkNotNullParameter(list2, "r");
        return Gc.z_2.h0((Iterable) list2, (Collection) list);
    }
}
