// Stands for the hash-code step of a data class that the compiler outlined from the decompiled
// code: adds the value's hash to the running hash and multiplies the sum.
package H;

public final class l_2 {
    private l_2() {}

    public static int c(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
