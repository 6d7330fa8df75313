/*
 * Creates a NotificationLoader for a storage key and container, casting the two untyped arguments
 * in that order.
 */
package app.inbox2;

import functions.Function2;

import app.common.StorageContainer;
import app.common.StorageKey;

public final class InboxItemLoaderFactory implements Function2 {
   @Override
   public final Object invoke(Object key, Object container) {
      StorageKey storageKey = (StorageKey)key;
      return new NotificationLoader((StorageContainer)container, storageKey);
   }
}
