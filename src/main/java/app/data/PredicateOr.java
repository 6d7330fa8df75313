package app.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Character test that accepts what either of two tests accepts. The second test runs only when
 * the first one refuses.
 */
public final class PredicateOr extends Lambda implements Function1 {
    public final Function1 first;
    public final Function1 second;

    public PredicateOr(Function1 first, Function1 second) {
        super(1);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Boolean) this.first.invoke(obj)).booleanValue() || ((Boolean) this.second.invoke(obj)).booleanValue());
    }
}
