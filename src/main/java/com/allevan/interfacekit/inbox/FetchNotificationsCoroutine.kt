/*
 * A failed cast, fetch or storage write is caught, logged and emitted as an Error state, so
 * Success is emitted only after the items have been stored offline.
 */
package com.allevan.interfacekit.inbox

import app.inbox2.InboxStorage
import diagnostics.LoggingService
import locator.resolveService
import app.log.logError
import localstorage.LocalStorageProperty

// Fetches the inbox, stores its items and publishes the resulting load state.
@Suppress("UNCHECKED_CAST")
internal suspend fun InboxViewModel.fetchNotifications(inboxUrl: String) {
    try {
        val notifications = notificationSource.fetchInbox(inboxUrl) as Notifications
        // The first PROPERTIES entry is the property descriptor used to get the offline items
        // holder, which then receives a new list copied from the fetched items.
        InboxStorage(settings).let { (it.offlineItems as LocalStorageProperty<List<Notifications.Notification>>).getValue(it, InboxStorage.PROPERTIES[0]).set(notifications.items.toList()) }
        mutableState.tryEmit(InboxViewModel.LoadState.Success.instance)
    } catch (t: Throwable) {
        (resolveService() as LoggingService).logger.logError("Error when fetching notifications", t)
        mutableState.tryEmit(InboxViewModel.LoadState.Error(t))
    }
}
