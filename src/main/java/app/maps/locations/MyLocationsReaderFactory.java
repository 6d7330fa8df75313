/*
 * Creates a LocalStorageReader for a given key and container. It takes the key first and the
 * container second, the reverse of the reader's constructor, and MyLocationsStore passes a new
 * instance as its property's reader factory.
 */
package app.maps.locations;

import app.common.StorageContainer;
import app.common.StorageKey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MyLocationsReaderFactory implements Function2 {

  @Override
  public final Object invoke(Object keyObj, Object containerObj) {
    StorageKey key = (StorageKey) keyObj;
    StorageContainer container = (StorageContainer) containerObj;
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(container, "container");
    return new LocalStorageReader(container, key);
  }
}
