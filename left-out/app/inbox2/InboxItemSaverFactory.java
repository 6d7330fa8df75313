package app.inbox2;

import functions.Function2;

import localstorage.StorageContainer;
import localstorage.StorageKey;

public final class InboxItemSaverFactory implements Function2 {
   public static final InboxItemSaverFactory INSTANCE = new InboxItemSaverFactory();

   @Override
   public final Object create(Object key, Object container) {
      StorageKey storageKey = (StorageKey)key;
      return new NotificationSaver((StorageContainer)container, storageKey);
   }
}
