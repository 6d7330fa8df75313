package app.inbox2;

import functions.Function2;

import localstorage.StorageContainer;
import localstorage.StorageKey;

public final class InboxItemLoaderFactory implements Function2 {
   @Override
   public final Object create(Object key, Object container) {
      StorageKey storageKey = (StorageKey)key;
      return new NotificationLoader((StorageContainer)container, storageKey);
   }
}
