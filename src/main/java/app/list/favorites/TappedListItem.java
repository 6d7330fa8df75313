/*
 * List action for a tap on a list item, identified by its id and compared by that id.
 */
package app.list.favorites;

import collect.Intrinsics;

import com.allevan.interfacekit.list.viewmodel.ListAction;

public final class TappedListItem extends ListAction {
    public final Object listItemId;

    public TappedListItem(Object obj) {
        // The id is not checked here, but hashCode calls it, so the id must be non-null for this
        // action to be hashed.
        this.listItemId = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedListItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listItemId, ((TappedListItem) obj).listItemId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.listItemId.hashCode();
    }

    public final String toString() {
        return "TappedListItem(listItemId=" + this.listItemId + ")";
    }
}
