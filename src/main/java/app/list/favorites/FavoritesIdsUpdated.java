/*
 * List action carrying a set of ids, compared and hashed by that set's contents.
 */
package app.list.favorites;

import collect.Intrinsics;

import com.allevan.interfacekit.list.viewmodel.ListAction;

import java.util.Set;

public final class FavoritesIdsUpdated extends ListAction {
    public final Set<Object> ids;

    /**
     * A null set is rejected; the set is stored as passed, without a copy, under an unchecked cast
     * to Set<Object>.
     */
    public FavoritesIdsUpdated(Set<? extends Object> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.ids = (Set<Object>) ids;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesIdsUpdated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ids, ((FavoritesIdsUpdated) obj).ids)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.ids.hashCode();
    }

    public final String toString() {
        return "FavoritesIdsUpdated(ids=" + this.ids + ")";
    }
}
