@file:JvmName("ShowclixStore")

package store

import app.common.ProjectConfig
import app.localstorage.jsonProperty
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.showclix.data.VerifyTokenData
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The Showclix member's values in a project's storage, under "showclix": the session (the
 * validation token of the verified magic link), the member's id and profile, the member's tokens,
 * the event the tickets are for (the project's, while none is kept), the tickets and the magic-link
 * token waiting to be verified.
 */
class ShowclixStorage(private val project: LocalStorage) : LocalStorage("showclix", project) {
    private val session by jsonProperty(String.serializer().nullable, null)
    val id by jsonProperty(String.serializer().nullable, null)
    val profile by jsonProperty(VerifyTokenData.Data.Attributes.serializer().nullable, null)
    val tokens by jsonProperty(String.serializer().nullable, null)
    val eventId by jsonProperty(String.serializer().nullable, (project as? ProjectConfig)?.settings?.name)
    val tickets by jsonProperty(ListSerializer(Ticket.serializer()), emptyList())
    private val magicLinkToken by jsonProperty(String.serializer().nullable, null)

    fun sessionId(): LocalStorageProperty<String?> = session

    fun magicLinkTokens(): LocalStorageProperty<String?> = magicLinkToken
}

/** The Showclix storage of the project whose storage node is [config]. */
fun showclixStore(config: LocalStorage) = ShowclixStorage(config)

/** The stored value, read and written. */
var <T> LocalStorageProperty<T>.value: T
    get() = get()
    set(value) = set(value)

/** The stored value to write. */
fun <T> LocalStorageProperty<T>.editor(): LocalStorageProperty<T> = this

/** Keeps [value]. */
fun <T> LocalStorageProperty<T>.save(value: T) = set(value)
