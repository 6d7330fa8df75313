/*
 * Wraps a set of performer ids as a project-scoped remote state entry under the key
 * "my_performers", storing them as a JSON array of strings.
 */
package app.di2;

import collections.CollectionUtils;

import collect.Intrinsics;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;

import kotlinx.serialization.json.JsonElementKt;

public final class MyPerformersRemoteState extends RemoteStateEntry {
    public MyPerformersRemoteState(Set<String> ids) {
        super("my_performers", new JsonArray(toJsonList(ids)), RemoteStateEntry.Scope.PROJECT, false);
    }

    private static List toJsonList(Set<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Iterable<String> iterable = ids;
        // The list is presized to the set's size; for example, {"a","b"} yields ["a","b"] in the
        // set's iteration order.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (String id : iterable) {
            list.add(JsonElementKt.JsonPrimitive(id));
        }
        return list;
    }
}
