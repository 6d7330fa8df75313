/*
 * Function2 that checks the key and container are non-null and returns a RemoteStateLoader for
 * them. A new instance serves as the dispatches property's first factory.
 */
package app.remotestate;

import functions.Function2;

import app.common.RemoteStateLoader;
import app.common.StorageContainer;
import app.common.StorageKey;

import collect.Intrinsics;

public final class DispatchesKeyFactoryImpl implements Function2 {
  @Override
  public final Object invoke(Object rawKey, Object rawContainer) {
    StorageKey key = (StorageKey) rawKey;
    StorageContainer container = (StorageContainer) rawContainer;
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(container, "container");
    return new RemoteStateLoader(container, key);
  }
}
