/*
 * Function2 that returns a CustomValueWithState for the given non-null key and container, carrying
 * the CustomRemoteState captured at construction. RemoteStateStorage builds one per storage and
 * uses it as the custom property's first factory.
 */
package app.remotestate;

import functions.Function2;

import app.common.StorageContainer;
import app.common.StorageKey;

import com.allevan.core.remotestate.models.CustomRemoteState;

import collect.Intrinsics;

public final class CustomKeyFactoryImpl implements Function2 {
  /**
   * This is the same instance that RemoteStateStorage passes as the custom property's default
   * value.
   */
  public final CustomRemoteState $twCustomState;

  public CustomKeyFactoryImpl(CustomRemoteState customRemoteState) {
    this.$twCustomState = customRemoteState;
  }

  @Override
  public final Object invoke(Object rawKey, Object rawContainer) {
    StorageKey key = (StorageKey) rawKey;
    StorageContainer container = (StorageContainer) rawContainer;
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(container, "container");
    return new CustomValueWithState(container, key, this.$twCustomState);
  }
}
