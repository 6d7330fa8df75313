/*
 * Compares two JsonElements by wrapping each in a JsonValueWrapper via wrapQuery, passing both
 * wrappers to j0_2.o and returning its result unchanged.
 */
package app.json;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.Comparator;

import kotlinx.serialization.json.JsonElement;

public final class JsonElementComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return j0_2.o(JsonElementUtilsKt.wrapQuery((JsonElement) obj), JsonElementUtilsKt.wrapQuery((JsonElement) obj2));
    }
}
