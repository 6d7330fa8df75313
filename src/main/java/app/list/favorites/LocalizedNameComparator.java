/*
 * Orders entries by a base comparator and falls back to comparing titles, lower-cased in a given
 * locale, when the base comparator reports a tie.
 */
package app.list.favorites;

import collect.Intrinsics;

import com.google.android.gms.internal.measurement.j0_2;

import sorting.BaseComparator;

import java.util.Comparator;
import java.util.Locale;

public final class LocalizedNameComparator<T> implements Comparator {
    public final BaseComparator delegate;
    public final Locale locale;

    public LocalizedNameComparator(BaseComparator baseComparator, Locale locale) {
        this.delegate = baseComparator;
        this.locale = locale;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // A non-zero base result decides the order outright, so titles are only looked at on ties.
        int compare = this.delegate.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // Ties are broken by the lower-cased titles in the given locale
        String lowerCase = ((ListEntry.ListItem) obj).title.toLowerCase(this.locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = ((ListEntry.ListItem) obj2).title.toLowerCase(this.locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return j0_2.o(lowerCase, lowerCase2);
    }
}
