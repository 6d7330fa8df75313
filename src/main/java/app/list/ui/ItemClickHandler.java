/*
 * A no-argument callback that reads itemData.itemId when invoked, passes it to onItemClick and
 * returns Unit. classId selects a switch branch, but case 0 and the default branch make the same
 * call, so any classId gives the same result. ScheduleItemCards creates it with classId 1 for the
 * row click.
 */
package app.list.ui;

import app.list.favorites.ListEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function0 {
    public final int classId;
    public final Function1 onItemClick;
    public final ListEntry.ListItem itemData;

    public ItemClickHandler(Function1 onItemClick, ListEntry.ListItem itemData, int classId) {
        this.classId = classId;
        this.onItemClick = onItemClick;
        this.itemData = itemData;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    // The id is read from itemData on each invoke, not copied at construction, so
                    // the callback uses whatever itemId the item holds at click time.
                    Object itemId = itemData.itemId;
                    onItemClick.invoke(itemId);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object itemId = itemData.itemId;
                    onItemClick.invoke(itemId);
                    return Unit.INSTANCE;
                }
        }
    }
}
