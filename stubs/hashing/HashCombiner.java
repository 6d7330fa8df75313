// Stands for the hash-combining helper the compiler outlined from data classes' hashCode:
// (hash + value's hash) * multiplier.
package hashing;

public final class HashCombiner {
    private HashCombiner() {}

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
