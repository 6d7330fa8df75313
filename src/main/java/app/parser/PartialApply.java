/*
 * Fixes the first argument of a two-argument function: invoke(x) calls function with bound first
 * and x second, giving a one-argument function.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PartialApply extends Lambda<Object> implements Function1<Object, Object> {
    public final Object function;
    public final Object bound;

    public PartialApply(Function2<Object, Object, Object> function, Object bound) {
        super(1);
        this.function = function;
        this.bound = bound;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Function2) this.function).invoke(this.bound, obj);
    }
}
