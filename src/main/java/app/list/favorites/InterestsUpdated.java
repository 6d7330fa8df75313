/*
 * List action carrying the set of chosen interest ids, with equality and hash taken from the set's
 * contents.
 */
package app.list.favorites;

import collect.Intrinsics;

import com.allevan.interfacekit.list.viewmodel.ListAction;

import java.util.Set;

public final class InterestsUpdated extends ListAction {
    public final Set<String> interests;

    public InterestsUpdated(Set<String> set) {
        // Null sets are rejected; the set is kept as passed, without a copy.
        Intrinsics.checkNotNullParameter(set, "interests");
        this.interests = set;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterestsUpdated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interests, ((InterestsUpdated) obj).interests)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.interests.hashCode();
    }

    public final String toString() {
        return "InterestsUpdated(interests=" + this.interests + ")";
    }
}
