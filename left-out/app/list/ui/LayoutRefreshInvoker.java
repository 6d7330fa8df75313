/*
 * Callback that re-runs ListScreenState.layoutContent with the given composer, using the screen's
 * current getData() value cast to ListLayoutData.
 */
package app.list.ui;

import com.allevan.interfacekit.list.initializer.ListLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class LayoutRefreshInvoker implements Function2 {

    public final ListScreenState screen;

    public LayoutRefreshInvoker(ListScreenState listScreenState) {
        this.screen = listScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        // If the two low bits of the flags equal 2 and composer.q() holds, composer.t() runs and
        // no layout is done. For example, flags 2 or 6 may skip, while 0 or 3 always lay out.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            KProperty<Object>[] kPropertyArr = ListScreenState.$$delegatedProperties;
            ListScreenState screen = this.screen;
            screen.layoutContent((ListLayoutData) screen.getData(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
