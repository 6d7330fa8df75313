/*
 * Creates a LocalStorageWriter for a given key and container, taking the key first and the
 * container second. Unlike the reader factory, it is a single shared instance, which
 * MyLocationsStore passes as its property's writer factory.
 */
package app.maps.locations;

import app.common.StorageContainer;
import app.common.StorageKey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MyLocationsWriterFactory implements Function2 {

  public static final MyLocationsWriterFactory instance;

  @Override
  public final Object invoke(Object keyObj, Object containerObj) {
    StorageKey key = (StorageKey) keyObj;
    StorageContainer container = (StorageContainer) containerObj;
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(container, "container");
    return new LocalStorageWriter(container, key);
  }

  static {
    MyLocationsWriterFactory myLocationsWriterFactory = new MyLocationsWriterFactory();
    instance = myLocationsWriterFactory;
  }
}
