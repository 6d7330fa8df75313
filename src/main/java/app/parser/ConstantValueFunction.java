/*
 * Ignores its argument and returns the captured value; flatMapParser maps the trailing parser
 * through it to keep the leading value.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantValueFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final Object $value;

    public ConstantValueFunction(Object value) {
        super(1);
        this.$value = value;
    }

    @Override
    public final Object invoke(Object input) {
        return this.$value;
    }
}
