/*
 * Immutable value holding one interest's id, optional title and selected flag. Its equality, hash
 * and text form are built from all three fields.
 */
package interest;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * @property id interest identifier
 * @property title interest title
 * @property selected indicates if interest is selected (true) or not (false)
 */
public final class InterestState {


    public final String id;
    public final String title;

    public final boolean selected;



    public InterestState(String str, String str2, boolean z) {
        // Only id is checked, so title may be null.
        Intrinsics.checkNotNullParameter(str, "id");


        this.id = str;
        this.title = str2;
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterestState)) {
            return false;
        }
        InterestState interestState = (InterestState) obj;
        String str = interestState.id;

        if (!Intrinsics.areEqual(this.id, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, interestState.title)) {
            return false;
        }
        if (this.selected != interestState.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is id's hash times 31, combined with title by HashUtils.combine, plus
        // Boolean.hashCode(selected). That is 1231 for true and 1237 for false, so toggling
        // selection alone shifts the hash by 6.
        int i = this.id.hashCode() * 31;

        int hashCode = HashUtils.combine(this.title, i, 31);
        return Boolean.hashCode(this.selected) + hashCode;
    }

    @Override
    public final String toString() {
        return "InterestState(id=" + this.id + ", title=" + this.title + ", selected=" + this.selected + ")";
    }
}
