/*
 * List action raised for adding an item to favorites, carrying the item id and an optional name;
 * FavoritesReducer turns it into a tap analytics event.
 */
package app.list.favorites;

import collect.Intrinsics;

import com.allevan.interfacekit.list.viewmodel.ListAction;

public final class TappedAddToMyFavorites extends ListAction {
    public final String itemName;
    public final Object listItemId;

    public TappedAddToMyFavorites(Object obj, String str) {
        // The id is required, and the name may be null.
        Intrinsics.checkNotNullParameter(obj, "listItemId");
        this.listItemId = obj;
        this.itemName = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedAddToMyFavorites)) {
            return false;
        }
        TappedAddToMyFavorites tappedAddToMyFavorites = (TappedAddToMyFavorites) obj;
        if (!Intrinsics.areEqual(this.listItemId, tappedAddToMyFavorites.listItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, tappedAddToMyFavorites.itemName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null name contributes 0, so an action whose id hashes to 2 and that has no name hashes
        // to 62.
        return (this.itemName == null ? 0 : this.itemName.hashCode()) + (this.listItemId.hashCode() * 31);
    }

    public final String toString() {
        return "TappedAddToMyFavorites(listItemId=" + this.listItemId + ", itemName=" + this.itemName + ")";
    }
}
