/*
 * Predicate that is true when its argument equals the captured value under Intrinsics.areEqual,
 * where two nulls count as equal and otherwise equals decides.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualityFunction extends Lambda implements Function1 {
    public final Object $value;

    public EqualityFunction(Object value) {
        super(1);
        this.$value = value;
    }

    @Override
    public final Boolean invoke(Object input) {
        return Boolean.valueOf(Intrinsics.areEqual(input, this.$value));
    }
}
