/*
 * Calls a Showclix member API to verify a token, send a magic link and fetch tickets. The token
 * and magic-link calls post under the base URL with a key derived once, and turn any failure into
 * null or false. Fetching drops void tickets, returns the rest with parsed start dates and
 * publishes them as project remote state in the background.
 */
package app.ticketing.showclix

import Gc.z_2
import android.util.Base64
import app.common.UrlBuilder
import app.common.RegistrationKey
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.RemoteStates
import com.allevan.ticketing.providers.showclix.DispatchedShowclixTickets
import com.allevan.ticketing.providers.showclix.data.ShowclixFetchedTickets
import app.core.CoreServices
import app.locale.LocaleManager
import app.log.logError as log
import app.ota.api.SignatureGeneratorClient
import app.remotestate.RemoteStateStore
import app.settings.showclixSettings
import app.ticketing.showclix.api.ShowclixApi
import app.time.DateParser
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.showclix.ShowclixRequest
import com.allevan.ticketing.providers.showclix.data.VerifyTokenData
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowclixTicketProvider(
    private val api: ShowclixApi,
    signatureClient: SignatureGeneratorClient,
    secret: String,
    private val remoteState: RemoteStateStore,
    private val scope: CoroutineScope,
    private val configSource: RegistrationKey,
) : ShowclixMemberRepository {

    /**
     * Computed once at construction and sent with the token and magic-link requests; fetchTickets
     * authenticates with Basic credentials instead.
     */
    private val apiKey: String = signatureClient.generate(null, secret)

    override suspend fun verifyToken(baseUrl: String, token: String): VerifyTokenData? {
        // Any throwable from the call is logged and reported as null rather than rethrown.
        return try {
            api.timeToken("${baseUrl}member/time-token", apiKey, ShowclixRequest.TokenBody(token))
        } catch (t: Throwable) {
            CoreServices.container().logger.log("Error while verifying token", t)
            null
        }
    }

    override suspend fun fetchTickets(baseUrl: String): List<Ticket> {
        val config = configSource.storage
        val id = config.showclixSettings().id.get() ?: ""
        val eventId = config.showclixSettings().eventId.get() ?: ""
        val dateFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        // Credentials are eventId:id, Base64-encoded without line breaks; unlike the other calls,
        // failures here propagate to the caller.
        val fetchedTickets = api.fetchTickets(
            url = UrlBuilder.appendPath(baseUrl, "tickets"),
            authorization = "Basic ${Base64.encodeToString("$eventId:$id".toByteArray(), Base64.NO_WRAP)}"
        )

        // Void tickets are dropped before both publishing and returning, so neither sees them.
        val filtered = fetchedTickets.tickets.filter { !it.void }
        // Publishing runs in its own coroutine on the given scope, so fetchTickets returns without
        // waiting for it.
        scope.launch { dispatchTickets(filtered) }

        return z_2.O(filtered.map { fetched ->
            val start = fetched.startDate?.let { DateParser.parse(it, dateFormatter) }
            Ticket(fetched.name, fetched.id, start)
        })
    }

    override suspend fun sendMagicLink(baseUrl: String, email: String, callbackUrl: String): Boolean {
        // Success means the call completed without throwing; the response is not inspected.
        return try {
            api.magicLink("${baseUrl}member/magic-link", apiKey, ShowclixRequest.MagicLinkBody(email, callbackUrl))
            true
        } catch (t: Throwable) {
            CoreServices.container().logger.log("Error while sending Showclix magic link $callbackUrl", t)
            false
        }
    }

    /** Sends the member's tickets, by name and start time, as the project's "showclix" remote state. */
    private fun dispatchTickets(fetchedTickets: List<ShowclixFetchedTickets.Ticket>) {
        // A missing start date is sent as an empty string, whereas the returned Ticket keeps it as
        // null.
        val tickets = DispatchedShowclixTickets(fetchedTickets.map { com.allevan.ticketing.providers.showclix.Ticket(it.name, it.startDate ?: "") })
        RemoteStates.putRemoteState(
            remoteState, "showclix",
            remoteState.stateFlow.encodeToJsonElement(DispatchedShowclixTickets.serializer(), tickets),
            RemoteStateEntry.Scope.PROJECT, false, null,
        )
    }
}
