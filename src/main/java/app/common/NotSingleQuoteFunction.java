package app.common;

import kotlin.jvm.functions.Function1;

/**
 * Body test for single-quoted values in PlaceholderParser: true for every character except the
 * single quote that ends the value.
 */
public final class NotSingleQuoteFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((Character) obj).charValue() != '\'';
    }
}
