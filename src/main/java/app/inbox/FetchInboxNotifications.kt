/*
 * Fetches notifications for one inbox: looks up the notificationInboxApi secret in the
 * repository's database, turns it into a value through the signature provider, and passes that
 * with the inbox id to the notifications API.
 */
package app.inbox

import app.ota.api.SignatureGeneratorClient
import app.secrets.WrappedException
import inbox.api.NotificationsService

class FetchInboxNotifications(
    private val repository: InboxFetcher,
    private val inboxId: String,
) {
    suspend operator fun invoke() = repository.run {
        val apiClient: NotificationsService = apiClient
        val provider: SignatureGeneratorClient = provider
        val secret = database.secrets["notificationInboxApi"]
            ?: throw WrappedException("notificationInboxApi secret missing", null)
        val notificationInboxApi = provider.generate(null, secret)

        return@run apiClient.fetchNotifications(inboxId, notificationInboxApi)
    }
}
