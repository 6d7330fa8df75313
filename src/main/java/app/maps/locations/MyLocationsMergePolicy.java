/*
 * Three-argument function that MyLocationsStore hands to LocalStorageProperty. It checks that the
 * first argument is a LocalStorage, ignores the second and returns the third unchanged.
 */
package app.maps.locations;

import localstorage.LocalStorage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class MyLocationsMergePolicy implements Function3 {

  public static final MyLocationsMergePolicy instance;

  @Override
  public final Object invoke(Object key, Object ignored, Object value) {
    // The key must be the storage node, or this cast throws ClassCastException.
    Intrinsics.checkNotNullParameter((LocalStorage) key, "<unused var>");
    return value;
  }

  static {
    MyLocationsMergePolicy myLocationsMergePolicy = new MyLocationsMergePolicy();
    instance = myLocationsMergePolicy;
  }
}
