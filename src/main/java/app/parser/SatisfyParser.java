/*
 * Single-element parser that reads the list element at the position and succeeds with it at
 * position + 1 if the predicate accepts it.
 */
package app.parser;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SatisfyParser extends Lambda implements Function2 {
    public final Function1<Object, Boolean> $test;

    public SatisfyParser(Function1<Object, Boolean> test) {
        super(2);
        this.$test = test;
    }

    @Override
    public final Object invoke(Object input, Object position) {
        List list = (List) input;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Object item = CollectionsKt.getOrNull(list, intValue);
        // No element, whether past the end or a stored null, gives EndOfInput at the same
        // position; a rejected element gives UnexpectedToken there; an accepted one advances, for
        // example from 2 to 3.
        return item != null ? this.$test.invoke(item).booleanValue() ? new ParseSuccess(item, intValue + 1) : new Failure(UnexpectedToken.INSTANCE, intValue) : new Failure(EndOfInput.INSTANCE, intValue);
    }
}
