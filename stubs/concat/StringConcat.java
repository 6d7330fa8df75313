// Stands for the string concatenation the Kotlin compiler outlined (a + b + c) under the name the
// decompiled code gives it.
package concat;

public final class StringConcat {
    private StringConcat() {}

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
