// Stands for the string-concatenation helper that the compiler outlined from the decompiled code.
package D5;

public final class t_2 {
    private t_2() {}

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
