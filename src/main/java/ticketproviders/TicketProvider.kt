package ticketproviders

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.ticketing.models.Ticket
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A ticketing provider: the attendee's tickets it keeps and fetches, configured by the parameters
 * [D] the content gives it; clearing it signs the attendee out of it.
 */
abstract class TicketProvider<D : ConditionParameter<D>> {
    /** The tickets kept from the last fetch. */
    abstract val storedTickets: List<Ticket>

    abstract suspend fun fetch(): List<Ticket>

    abstract fun clear()

    /** The serializer of the provider's parameters. */
    abstract fun typeSerializer(): KSerializer<D>

    abstract fun configure(params: D)

    /** Takes the provider's parameters as the content gives them. */
    fun configure(params: JsonElement?) {
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        configure(json.decodeFromJsonElement(typeSerializer(), params ?: JsonObject(emptyMap())))
    }

    /** Signs the attendee out: the provider's session and tickets are dropped. */
    fun logout() = clear()
}
