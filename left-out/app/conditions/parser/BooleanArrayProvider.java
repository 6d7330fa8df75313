package app.conditions.parser;

import collect.ArrayProviderBase;
import functions.Factory;
import streams.Flow;

public final class BooleanArrayProvider extends ArrayProviderBase<Boolean[]> implements Factory<Boolean[]> {
    public final Flow[] expressions;

    public BooleanArrayProvider(Flow[] expressions) {
        super(0);
        this.expressions = expressions;
    }

    /**
     * Returns a new array sized to expressions with every entry null. The expressions themselves
     * are not read.
     */
    @Override
    public final Boolean[] get() {
        return new Boolean[this.expressions.length];
    }
}
