/*
 * Lambda that FullWidthImage stores in its update scope. When invoked with a composer, it calls
 * FullWidthImage again with the same parameters, callback and modifier, using flags computed by
 * L0_2.u from the original call's flags with bit 1 set.
 */
package app.widget;

import Fc.D_2;

import N.L0_2;

import Sc.a_2;
import Sc.p_2;

import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters;

public final class FullWidthImageContent implements p_2 {
    public final int changed;
    public final FullWidthImageWidgetParameters params;
    public final a_2 onClick;
    public final Z.f_2 modifier;

    public FullWidthImageContent(FullWidthImageWidgetParameters fullWidthImageWidgetParameters, a_2 onClick, Z.f_2 modifier, int i) {
        this.params = fullWidthImageWidgetParameters;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        ((Integer) obj2).intValue();
        // The int argument is read but not used; the flags come only from the value captured at
        // construction.
        int changedFlags = L0_2.u(this.changed | 1);
        FullWidthImageKt.FullWidthImage(this.params, this.onClick, this.modifier, composer, changedFlags);
        return D_2.a;
    }
}
