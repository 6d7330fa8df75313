// Stands for the string concatenation the Kotlin compiler outlined (a + b) under the name the
// decompiled code gives it.
package stringutil;

public final class PairConcat {
    private PairConcat() {}

    public static String join(String first, String second) {
        return first + second;
    }
}
