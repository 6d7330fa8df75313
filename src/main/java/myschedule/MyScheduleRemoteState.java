/*
 * Remote-state entry named my_schedule_items that carries the chosen schedule ids as a JSON array.
 * It is scoped to the project, with false as the last constructor argument. An empty set produces
 * an empty array.
 */
package myschedule;

import Ee.h_2;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonArray;

public final class MyScheduleRemoteState extends RemoteStateEntry {
    public MyScheduleRemoteState(Set<Long> ids) {
        super("my_schedule_items", toJsonArray(ids), RemoteStateEntry.Scope.PROJECT, false);
    }

    // Converts the ids before the super call, which has to come first.
    private static JsonArray toJsonArray(Set<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Iterable iterable = ids;
        // The capacity is the collection's size, or 10 when no size is available; a Set always has
        // one.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object id : iterable) {
            // Each id goes through h_2.b before being added, in the set's iteration order.
            arrayList.add(h_2.b(Long.valueOf(((Number) id).longValue())));
        }
        return new JsonArray((List) arrayList);
    }
}
