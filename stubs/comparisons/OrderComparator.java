// Stands for Kotlin's compareValues (kotlin.comparisons.ComparisonsKt) as a comparator of
// nullable values, under the name the decompiled locations list gives it: a null comes first.
package comparisons;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator implements Comparator<Comparable> {
    @Override
    public int compare(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
