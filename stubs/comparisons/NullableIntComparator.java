// Stands for Kotlin's compareValues (kotlin.comparisons.ComparisonsKt) as a comparator of
// nullable values, under the name the decompiled code gives it: a null comes before any value.
package comparisons;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NullableIntComparator implements Comparator<Comparable> {
    @Override
    public int compare(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
