/*
 * Packs a set of location ids into a project-scoped remote state entry named "my_locations". Its
 * value is a JSON array of string primitives in the set's iteration order.
 */
package app.maps.locations;

import Gc.s_2;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;

import kotlinx.serialization.json.JsonElementKt;

public final class MyLocationsRemoteState extends RemoteStateEntry {

  // Converts the ids to JSON elements ahead of the super call.
  private static ArrayList toJsonElements(Set<String> ids) {
    Intrinsics.checkNotNullParameter(ids, "ids");
    Iterable<String> iterable = (Iterable<String>) ids;
    ArrayList list = new ArrayList<>(s_2.B(iterable, 10));
    // Each id becomes a JSON string primitive, so the ids {a, b} become ["a","b"].
    for (String id : iterable) {
      list.add(JsonElementKt.JsonPrimitive(id));
    }
    return list;
  }

  public MyLocationsRemoteState(Set<String> ids) {
    super("my_locations", new JsonArray(toJsonElements(ids)), RemoteStateEntry.Scope.PROJECT, false);
  }
}
