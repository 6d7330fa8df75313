/*
 * Callback that re-runs ListScreenState.emptyContent for the stored EmptyContent with the given
 * composer. It ignores the incoming integer and always passes L0_2.u(1) as the flags argument.
 */
package app.list.ui;

import N.L0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import listmodel.ListContent;

public final class LayoutSpacingInvoker implements Function2 {

    public final ListScreenState screen;
    public final ListContent.EmptyContent emptyContent;

    public LayoutSpacingInvoker(ListScreenState listScreenState, ListContent.EmptyContent emptyContent, int i) {
        this.screen = listScreenState;
        this.emptyContent = emptyContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        ((Integer) obj2).intValue();
        KProperty<Object>[] kPropertyArr = ListScreenState.$$delegatedProperties;
        // No skip test is made here, so every invocation reaches emptyContent.
        this.screen.emptyContent(this.emptyContent, composer, L0_2.u(1));
        return Unit.INSTANCE;
    }
}
