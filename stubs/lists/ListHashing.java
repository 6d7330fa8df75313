// Stands for the hash-combining helper the compiler outlined from data classes' hashCode, for a
// list that may be null: (hash + the list's hash, 0 for null) * multiplier.
package lists;

import java.util.List;

public final class ListHashing {
    private ListHashing() {}

    public static int combine(List<?> value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
