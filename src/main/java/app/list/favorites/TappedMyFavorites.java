/*
 * List action carrying a selected flag for the MyFavorites filter; two actions are equal exactly
 * when their flags match.
 */
package app.list.favorites;

import com.allevan.interfacekit.list.viewmodel.ListAction;

public final class TappedMyFavorites extends ListAction {
    public final boolean selected;

    public TappedMyFavorites(boolean z) {
        this.selected = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedMyFavorites)) {
            return false;
        }
        if (this.selected != ((TappedMyFavorites) obj).selected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.selected);
    }

    public final String toString() {
        return "TappedMyFavorites(selected=" + this.selected + ")";
    }
}
