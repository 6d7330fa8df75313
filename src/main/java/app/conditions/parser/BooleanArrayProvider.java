/*
 * When invoked, returns a new Boolean array with one slot per entry of expressions, every slot
 * starting null; the flows themselves are never read here.
 */
package app.conditions.parser;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class BooleanArrayProvider extends Lambda<Boolean[]> implements Function0<Boolean[]> {
    public final Flow[] expressions;

    public BooleanArrayProvider(Flow[] expressions) {
        super(0);
        this.expressions = expressions;
    }

    @Override
    public final Boolean[] invoke() {
        return new Boolean[this.expressions.length];
    }
}
