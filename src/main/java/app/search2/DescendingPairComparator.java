/*
 * Casts both arguments to Kotlin Pair and passes their first components, as Comparable, to j0_2.o
 * with the second argument's first.
 */
package app.search2;

import kotlin.Pair;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.Comparator;

public final class DescendingPairComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return j0_2.o((Comparable) ((Pair) b).getFirst(), (Comparable) ((Pair) a).getFirst());
    }
}
