package app.maps.locations;

import localstorage.LocalStorageContainer;
import localstorage.LocalStorageKey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes a new reader for each key and container pair. Both must be non-null.
 */
public final class MyLocationsReaderFactory implements Function2 {

  @Override
  public final Object invoke(Object keyObj, Object containerObj) {
    LocalStorageKey key = (LocalStorageKey) keyObj;
    LocalStorageContainer container = (LocalStorageContainer) containerObj;
    Intrinsics.e(key, "key");
    Intrinsics.e(container, "container");
    return new LocalStorageReader(container, key);
  }
}
