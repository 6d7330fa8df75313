/*
 * Callback that re-runs ListScreenState.layoutContent for the ListLayoutData captured at
 * construction, not the screen's current data, passing the composer and L0_2.u(1) as flags.
 */
package app.list.ui;

import N.L0_2;

import com.allevan.interfacekit.list.initializer.ListLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class LayoutUpdateInvoker implements Function2 {

    public final ListScreenState screen;
    public final ListLayoutData layoutData;

    public LayoutUpdateInvoker(ListScreenState listScreenState, ListLayoutData listLayoutData, int i) {
        this.screen = listScreenState;
        this.layoutData = listLayoutData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        ((Integer) obj2).intValue();
        KProperty<Object>[] kPropertyArr = ListScreenState.$$delegatedProperties;
        // Unlike LayoutRefreshInvoker, this path has no skip test, so each invocation reaches
        // layoutContent.
        this.screen.layoutContent(this.layoutData, composer, L0_2.u(1));
        return Unit.INSTANCE;
    }
}
