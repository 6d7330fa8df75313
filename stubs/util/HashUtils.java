// Stands for the hash-combining helper the compiler outlined from data classes' hashCode:
// (hash + value's hash) * multiplier.
package util;

public final class HashUtils {
    private HashUtils() {}

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }
}
