// Stands for the string-concatenation helper that the compiler outlined from the decompiled code.
package N;

public final class u0_2 {
    private u0_2() {}

    public static String b(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
