/*
 * Shared factory that builds a NotificationSaver for the given container and key. The first
 * argument is cast to StorageKey and the second to StorageContainer.
 */
package app.inbox2;

import functions.Function2;

import app.common.StorageContainer;
import app.common.StorageKey;

public final class InboxItemSaverFactory implements Function2 {
   public static final InboxItemSaverFactory INSTANCE = new InboxItemSaverFactory();

   @Override
   public final Object invoke(Object key, Object container) {
      StorageKey storageKey = (StorageKey)key;
      return new NotificationSaver((StorageContainer)container, storageKey);
   }
}
