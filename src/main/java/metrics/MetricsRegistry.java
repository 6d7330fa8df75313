/*
 * Holds only an insertion-ordered map that starts empty; it has no methods of its own.
 */
package metrics;

import java.util.LinkedHashMap;

public final class MetricsRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
