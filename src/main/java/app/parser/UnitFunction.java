/*
 * Discards its argument and returns Unit; OptionalParser maps a failure through it so that the
 * result carries a Unit type.
 */
package app.parser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function1 {
    public static final UnitFunction INSTANCE = new UnitFunction(1);

    @Override
    public final Unit invoke(Object value) {
        return Unit.INSTANCE;
    }

    public UnitFunction(int arity) {
        super(arity);
    }
}
