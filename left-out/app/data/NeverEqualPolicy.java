/*
 * Shared singleton l1_2 whose a method calls every pair of values unequal, even an object compared
 * with itself.
 */
package app.data;

public final class NeverEqualPolicy implements l1_2<Object> {
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    @Override
    public final boolean a(Object first, Object second) {
        return false;
    }

    @Override
    public final String toString() {
        return "NeverEqualPolicy";
    }
}
