/*
 * Ignores its argument and returns the value captured at construction, whatever input it is given.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FixedValueFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final Object $n;

    public FixedValueFunction(Object value) {
        super(1);
        this.$n = value;
    }

    @Override
    public final Object invoke(Object input) {
        return this.$n;
    }
}
