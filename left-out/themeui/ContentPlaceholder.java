/*
 * Wraps content in a two-argument function that either calls composer.t() or invokes the content
 * with flags 0.
 */
package themeui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPlaceholder implements Function2 {
    public final V.a_2 content;

    public ContentPlaceholder(V.a_2 composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        // For example, flags 2 or 6 mask to 2 and call t() when q() is true. Flags 0, 1 or 3
        // always run the content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            this.content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
