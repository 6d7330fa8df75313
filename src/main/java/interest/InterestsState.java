/*
 * Immutable screen state holding a title, an optional subtitle, a button title and a list of
 * InterestState items. The no-argument and int constructors both give blank titles, a null
 * subtitle and an empty list. equals and hashCode cover all four fields, and the list comparison
 * falls to InterestState.equals for each item.
 */
package interest;

import hashing.HashUtils;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * @property title the screen title
 * @property subtitle the screen subtitle
 * @property buttonTitle the button title
 * @property interests the list of interests
 */
public final class InterestsState {

    public final String title;
    public final String subtitle;
    public final String buttonTitle;

    public final List<InterestState> interests;

    public InterestsState() {
        // Delegates to the int constructor, which ignores its argument.
        this(0);
    }

    public InterestsState(String str, String str2, String str3, List list) {
        // title, buttonTitle and interests must be non-null, while subtitle may be null. The list
        // is stored as given.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str3, "buttonTitle");
        Intrinsics.checkNotNullParameter(list, "interests");
        this.title = str;
        this.subtitle = str2;
        this.buttonTitle = str3;
        this.interests = list;
    }

    public InterestsState(int i) {
        // Every default instance gets the same empty strings, null subtitle and
        // EmptyList.INSTANCE, so any two default instances are equal.
        this("", null, "", EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterestsState)) {
            return false;
        }
        InterestsState remotekeysDataClassesMergedKt = (InterestsState) obj;
        String str = remotekeysDataClassesMergedKt.title;
        InterestsState storedInterestData = this;

        if (!Intrinsics.areEqual(storedInterestData.title, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(storedInterestData.subtitle, remotekeysDataClassesMergedKt.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(storedInterestData.buttonTitle, remotekeysDataClassesMergedKt.buttonTitle)) {
            return false;
        }
        // Lists compare element by element in order, so the same interests in a different order
        // make the states unequal.
        if (!Intrinsics.areEqual(storedInterestData.interests, remotekeysDataClassesMergedKt.interests)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.title.hashCode() * 31;
        String str = this.subtitle;
        // A null subtitle contributes 0. The running value is title hash times 31 plus subtitle
        // hash, times 31, then combined with buttonTitle, and finally the list hash is added.
        return this.interests.hashCode() + HashUtils.combine(this.buttonTitle, (iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "InterestsState(title=" + this.title + ", subtitle=" + this.subtitle + ", buttonTitle=" + this.buttonTitle + ", interests=" + this.interests + ")";
    }
}
