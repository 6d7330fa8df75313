@file:JvmName("TicketingUrls")

package urls

import core.TicketingProviderType
import localstorage.LocalStorage
import store.ShowclixStorage

/**
 * What a ticketing provider resolved for this project: the member session it signed in to.
 */
class TicketingUrlResolver(private val project: LocalStorage) {
    /** Drops what the provider of [type] resolved; [key] names one value, null all of them. */
    fun clear(type: TicketingProviderType, key: String?) = when (type) {
        TicketingProviderType.SHOWCLIX -> ShowclixStorage(project).run {
            if (key == null || key == "session") sessionId().set(null)
            if (key == null || key == "id") id.set(null)
        }
    }
}

val LocalStorage.urlResolver: TicketingUrlResolver get() = TicketingUrlResolver(this)
