// Stands for the string-concatenation helper that R8 outlined from the program's code (concepts:
// String-concat helper); each member joins its parts as the Java + operator does.
package strings;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String first, Object second) {
        return first + second;
    }
}
