/*
 * Gives the inbox store's offline items as a local storage property typed as a list of
 * notifications.
 */
package notificationstore

import app.inbox2.InboxStorage
import com.allevan.interfacekit.inbox.Notifications
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/** The notifications kept offline in the "inbox" store under [root]. */
class NotificationsStorage(root: LocalStorage) {
    /**
     * The cast is unchecked; getValue ties the property to the store and to its first property's
     * name, which gives its key.
     */
    @Suppress("UNCHECKED_CAST")
    val notifications: LocalStorageProperty<List<Notifications.Notification>> = InboxStorage(root).let {
        (it.offlineItems as LocalStorageProperty<List<Notifications.Notification>>).getValue(it, InboxStorage.PROPERTIES[0])
    }
}
