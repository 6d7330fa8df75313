/*
 * End-of-input check for parsers over a List. It consumes nothing and succeeds with Unit at the
 * given position, or fails with UnexpectedToken at that position. The shared INSTANCE carries no
 * state.
 */
package app.parser;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemAtIndexParser extends Lambda implements Function2 {
    public static final ItemAtIndexParser INSTANCE = new ItemAtIndexParser(2);

    @Override
    public final Object invoke(Object input, Object position) {
        List list = (List) input;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        // Succeeds only when no item is left at the position
        if (CollectionsKt.getOrNull(list, intValue) != null) {
            return new Failure(UnexpectedToken.INSTANCE, intValue);
        }
        return new ParseSuccess(Unit.INSTANCE, intValue);
    }

    public ItemAtIndexParser(int arity) {
        super(arity);
    }
}
