/*
 * List action raised for removing an item from favorites. It has the same fields and value
 * semantics as the add action. FavoritesReducer reports it under the layout's
 * remove-from-favorites event name.
 */
package app.list.favorites;

import collect.Intrinsics;

import com.allevan.interfacekit.list.viewmodel.ListAction;

public final class TappedRemoveFromMyFavorites extends ListAction {
    public final String itemName;
    public final Object listItemId;

    public TappedRemoveFromMyFavorites(Object obj, String str) {
        // A null id is rejected; the name may be null and is passed on as is to the analytics
        // event.
        Intrinsics.checkNotNullParameter(obj, "listItemId");
        this.listItemId = obj;
        this.itemName = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedRemoveFromMyFavorites)) {
            return false;
        }
        TappedRemoveFromMyFavorites tappedRemoveFromMyFavorites = (TappedRemoveFromMyFavorites) obj;
        if (!Intrinsics.areEqual(this.listItemId, tappedRemoveFromMyFavorites.listItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, tappedRemoveFromMyFavorites.itemName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: an id hashing to 7 with a null name gives 7 * 31 + 0 = 217.
        return (this.itemName == null ? 0 : this.itemName.hashCode()) + (this.listItemId.hashCode() * 31);
    }

    public final String toString() {
        return "TappedRemoveFromMyFavorites(listItemId=" + this.listItemId + ", itemName=" + this.itemName + ")";
    }
}
