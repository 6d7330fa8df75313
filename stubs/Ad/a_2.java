// Stands for the string-concatenation helper that the compiler outlined from the decompiled code.
package Ad;

public final class a_2 {
    private a_2() {}

    public static String c(int value, String prefix) {
        return prefix + value;
    }
}
