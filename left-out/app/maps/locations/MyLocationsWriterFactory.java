package app.maps.locations;

import localstorage.LocalStorageContainer;
import localstorage.LocalStorageKey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes a new writer for each key and container pair. It holds no state, so one shared instance
 * serves every store.
 */
public final class MyLocationsWriterFactory implements Function2 {

  public static final MyLocationsWriterFactory instance;

  @Override
  public final Object invoke(Object keyObj, Object containerObj) {
    LocalStorageKey key = (LocalStorageKey) keyObj;
    LocalStorageContainer container = (LocalStorageContainer) containerObj;
    // Both arguments must be non-null.
    Intrinsics.e(key, "key");
    Intrinsics.e(container, "container");
    return new LocalStorageWriter(container, key);
  }

  static {
    MyLocationsWriterFactory myLocationsWriterFactory = new MyLocationsWriterFactory();
    instance = myLocationsWriterFactory;
  }
}
