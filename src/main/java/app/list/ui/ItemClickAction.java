/*
 * A no-argument callback that calls onFavoriteClick with the stored ListItem itself, not its id,
 * and returns Unit. ScheduleItemCards builds one per favorite icon and keeps it until
 * onFavoriteClick or the item compares as changed.
 */
package app.list.ui;

import app.list.favorites.ListEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 onFavoriteClick;
    public final ListEntry.ListItem itemData;

    public ItemClickAction(Function1 onFavoriteClick, ListEntry.ListItem itemData) {
        this.onFavoriteClick = onFavoriteClick;
        this.itemData = itemData;
    }

    @Override
    public final Object invoke() {
        onFavoriteClick.invoke(itemData);
        return Unit.INSTANCE;
    }
}
