// Stands for the string-concatenation helper that the compiler outlined from the decompiled code.
package M4;

public final class a_2 {
    private a_2() {}

    public static String b(String first, String second) {
        return first + second;
    }
}
