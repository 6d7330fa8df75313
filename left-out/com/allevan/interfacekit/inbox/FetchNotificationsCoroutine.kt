package com.allevan.interfacekit.inbox

import app.inbox2.InboxStorage
import diagnostics.LoggingService
import locator.resolveService
import logs.logError
import persistence.openStore

// Fetches the inbox, stores its items and publishes the resulting load state.
internal suspend fun InboxViewModel.fetchNotifications(inboxUrl: String) {
    try {
        val notifications = inboxSource.fetchInbox(inboxUrl)
        // Saved before Success is published, so observers reacting to Success find the items
        // stored.
        InboxStorage(openStore(settings.storage)).items.save(notifications.items.toList())
        inboxState.value = InboxViewModel.LoadState.Success
    } catch (t: Throwable) {
        (resolveService() as LoggingService).logger.logError("Error when fetching notifications", t)
        // If the fetch fails, the save is skipped and stored items stay unchanged.
        inboxState.value = InboxViewModel.LoadState.Error(t)
    }
}
