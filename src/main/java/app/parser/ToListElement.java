/*
 * Function1 that hands its argument, with no null check, to Gc.q_2.n and returns that result.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToListElement extends Lambda implements Function1 {
    public static final ToListElement INSTANCE = new ToListElement(1);

    public ToListElement(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return Gc.q_2.n(obj);
    }
}
