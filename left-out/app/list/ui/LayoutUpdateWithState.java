/*
 * Callback that re-runs ListScreenState.loadedContent with the given composer, for a captured
 * ListLayoutData and Loaded content, forwarding the change flags recorded when it was built.
 */
package app.list.ui;

import N.L0_2;

import com.allevan.interfacekit.list.initializer.ListLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import listmodel.ListContent;

public final class LayoutUpdateWithState implements Function2 {

    public final ListScreenState screen;
    public final ListLayoutData layoutData;
    public final ListContent.Loaded content;
    /**
     * Flags from the original call; they are ORed with 1 before being handed to L0_2.u.
     */
    public final int changed;

    public LayoutUpdateWithState(ListScreenState listScreenState, ListLayoutData listLayoutData, ListContent.Loaded loaded, int i) {
        this.screen = listScreenState;
        this.layoutData = listLayoutData;
        this.content = loaded;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        ((Integer) obj2).intValue();
        KProperty<Object>[] kPropertyArr = ListScreenState.$$delegatedProperties;
        // The composer's own integer argument is ignored. For example, changed 6 reaches L0_2.u as
        // 7.
        this.screen.loadedContent(this.layoutData, this.content, composer, L0_2.u(this.changed | 1));
        return Unit.INSTANCE;
    }
}
