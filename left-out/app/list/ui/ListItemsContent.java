/*
 * Renders one table-mode ListItem as a ScheduleItemCard in the table's itemStyle, wired to the
 * stored action and selection callbacks, using the modifier and composer of each call.
 */
package app.list.ui;

import com.allevan.interfacekit.list.initializer.ListMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.list.favorites.ListEntry;

public final class ListItemsContent implements Function4 {

    public final ListMode mode;
    public final Function1<Object, Unit> onItemAction;
    public final Function1<ListEntry.ListItem, Unit> onItemSelected;

    public ListItemsContent(ListMode mode, Function1<Object, Unit> onItemAction, Function1<? super ListEntry.ListItem, Unit> onItemSelected) {
        this.mode = mode;
        this.onItemAction = onItemAction;
        this.onItemSelected = (Function1<ListEntry.ListItem, Unit>) onItemSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ListEntry.ListItem itemData = (ListEntry.ListItem) obj;
        Z.f_2 modifier = (Z.f_2) obj2;
        N.l_2 composer = (N.l_2) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // mode must be a ListMode.Table, or the cast throws ClassCastException. The item's flag
        // slot (mask 14) is kept, and the modifier's slot (mask 112) moves up 9 bits to 57344, the
        // card's fifth position.
        ScheduleItemCards.ScheduleItemCard(itemData, ((ListMode.Table) this.mode).itemStyle, this.onItemAction, this.onItemSelected, modifier, composer, (intValue << 9) & 57344 | (intValue & 14));
        return Unit.INSTANCE;
    }
}
