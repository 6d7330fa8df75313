// Stands for the hash-code step of a data class that the compiler outlined from the decompiled
// code: adds the list's hash to the running hash and multiplies the sum.
package B;

import java.util.List;

public final class b_2 {
    private b_2() {}

    public static int a(List<?> value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
