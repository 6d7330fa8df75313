/*
 * Packs a ThemeProvider, its content and a flag word into a two-argument function whose invoke
 * calls Provide with all three.
 */
package themeui;

import N.L0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final ThemeProvider holder;
    public final V.a_2 content;
    public final int changed;

    public ContentInvoker(ThemeProvider themeProvider, V.a_2 content, int i) {
        this.holder = themeProvider;
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        ((Integer) obj2).getClass();
        // obj2 must be an Integer, but only its type is checked. changed | 1 always sets the
        // lowest bit, so 6 becomes 7.
        this.holder.Provide(this.content, composer, L0_2.u(this.changed | 1));
        return Unit.INSTANCE;
    }
}
