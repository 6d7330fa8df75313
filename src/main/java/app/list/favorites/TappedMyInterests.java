/*
 * List action carrying a selected flag for the MyInterests filter, with equality and hash taken
 * from that flag alone.
 */
package app.list.favorites;

import com.allevan.interfacekit.list.viewmodel.ListAction;

public final class TappedMyInterests extends ListAction {
    public final boolean selected;

    public TappedMyInterests(boolean z) {
        this.selected = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TappedMyInterests)) {
            return false;
        }
        if (this.selected != ((TappedMyInterests) obj).selected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash follows Boolean.hashCode: 1231 when selected, 1237 when not.
        return Boolean.hashCode(this.selected);
    }

    public final String toString() {
        return "TappedMyInterests(selected=" + this.selected + ")";
    }
}
