/*
 * Checks whether the user's Showclix tickets include one that matches criteria decoded from JSON:
 * an exact start date, an exact title, or an inclusive start-date range. parseValue produces the
 * parameter type, and both matchesValue and observeValue cast to it. matchesValue evaluates the
 * current ticket list once, while observeValue evaluates again on every emission of the tickets
 * flow. hasMatchingTicket parses date strings as yyyy-MM-dd and requires every supplied criterion
 * to hold on the same ticket.
 */
package com.allevan.ticketing.providers.showclix.conditions

import app.di.binding.BindingParams
import com.allevan.core.conditions.ConditionInfo
import com.allevan.ticketing.models.Ticket
import app.conditions.JsonConditionNode
import core.CoreServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logError
import conditions.ConditionParameter
import app.common.ProjectUrlResolver
import app.common.RegistrationKey
import provider.Provider
import app.util.unwrap
import store.showclixStore
import store.value
import store.editor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ShowclixTicketsCondition(
    private val sessionProvider: Provider<RegistrationKey>,
) : JsonConditionNode<ConditionParameter<*>>() {

    /**
     * DateTimeFormatter is immutable, so this one instance serves every parseDate call.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Every field may be absent from the JSON and decodes to null, which means no constraint,
     * though hasMatchingTicket rejects the case where all three are null.
     */
    @Serializable
    data class ShowclixTicketsConditionParameter(
        val date: String? = null,
        val name: String? = null,
        val between: Between? = null
    ) : ConditionParameter<ShowclixTicketsConditionParameter> {

        @Serializable
        data class Between(val date1: String, val date2: String)

        override fun serializer(): KSerializer<ShowclixTicketsConditionParameter>
            = Companion.serializer()
    }

    override fun matchesValue(parameter: ConditionParameter<*>): Boolean {
        val candidate = parameter as ShowclixTicketsConditionParameter
        // The store is resolved from the provider on each call, and value reads the current list
        // rather than subscribing.
        val tickets = showclixStore(sessionProvider.get().projectConfig).tickets.value

        return hasMatchingTicket(tickets, candidate)
    }

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean> {
        val condition = parameter as ShowclixTicketsConditionParameter
        // The store is resolved once here; the returned flow emits a fresh result each time the
        // tickets flow emits.
        return showclixStore(sessionProvider.get().projectConfig).tickets.flow
            .map { hasMatchingTicket(it, condition) }
    }

    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<*> {
        val json = unwrap(CoreServices.container().get(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(
                ShowclixTicketsConditionParameter.serializer(),
                conditionParameters
            )
        } catch (e: SerializationException) {
            CoreServices.container().logger.logError(
                "JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    /**
     * A single date and a date range exclude each other; at least one criterion is required.
     */
    fun hasMatchingTicket(
        tickets: List<Ticket>,
        condition: ShowclixTicketsConditionParameter,
    ): Boolean {
        // Absent or unparseable strings become null here instead of throwing.
        val date = condition.date.parseDate()
        val range = condition.between
        val dateFrom = range?.date1.parseDate()
        val dateTo = range?.date2.parseDate()
        val title = condition.name

        // These guards test the raw strings, not the parsed dates, so they follow what the JSON
        // contained.
        if (condition.date == null && condition.name == null && condition.between == null) return false
        if (condition.date != null && condition.between != null) return false

        // Returns false for an empty ticket list.
        return tickets.any { ticket ->
            val ticketStartDate = ticket.startDate?.toLocalDate()
            // Tickets without a start date fail any date or range criterion, and the title check
            // is exact and case-sensitive. The range includes both ends, so a ticket starting on
            // date1 or date2 matches. If either bound fails to parse, or date1 is after date2, no
            // ticket satisfies the range.
            if ((date == null || (ticketStartDate != null && ticketStartDate.isEqual(date)))
                && (title == null || title == ticket.primaryTitle)
                && (condition.between == null ||
                        ticketStartDate != null &&
                        dateFrom != null &&
                        !ticketStartDate.isBefore(dateFrom) &&
                        dateTo != null &&
                        !ticketStartDate.isAfter(dateTo))
            ) {
                true
            } else false
        }
    }

    /**
     * LocalDate.parse throws on null or malformed input; runCatching turns both cases into null.
     */
    private fun String?.parseDate(): LocalDate? =
        runCatching { LocalDate.parse(this, dateFormatter) }.getOrNull()

    companion object {
        @JvmField
        val key = ConditionInfo.Key("Ticketing.Showclix.Tickets")
    }

}
