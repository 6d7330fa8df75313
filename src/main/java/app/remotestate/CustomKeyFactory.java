/*
 * Shared, stateless Function2 that checks the key and container are non-null and returns a
 * RemoteStateSaver for them. It serves as the dispatches property's second factory.
 */
package app.remotestate;

import functions.Function2;

import app.common.RemoteStateSaver;
import app.common.StorageContainer;
import app.common.StorageKey;

import collect.Intrinsics;

public final class CustomKeyFactory implements Function2 {
  public static final CustomKeyFactory INSTANCE = new CustomKeyFactory();

  @Override
  public final Object invoke(Object rawKey, Object rawContainer) {
    StorageKey key = (StorageKey) rawKey;
    StorageContainer container = (StorageContainer) rawContainer;
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(container, "container");
    return new RemoteStateSaver(container, key);
  }
}
