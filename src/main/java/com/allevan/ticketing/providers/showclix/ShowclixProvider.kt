/*
 * Fetches tickets for the URL set by configure, stores them in the project's ticketing preferences
 * and returns them; storedTickets reads that stored copy back. Any failure is rethrown as a
 * TicketingException, with HTTP 401 becoming Unauthorized and coroutine cancellation passed
 * through unchanged. clear resets the stored profile, tokens, tickets and the resolved Showclix
 * URL. configure must run before fetch.
 */
package com.allevan.ticketing.providers.showclix

import app.ticketing.showclix.ShowclixMemberRepository
import com.allevan.ticketing.providers.ProviderInfo
import conditions.ConditionParameter
import core.ProjectScopedTicketingStore
import core.project
import core.TicketingProviderType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import network.HttpStatusException
import provider.TicketingException
import provider.TicketingProvider
import storage.ticketingPreferences
import urls.urlResolver
import store.value

class ShowclixProvider(
    private val service: ShowclixMemberRepository,
    private val store: ProjectScopedTicketingStore
): TicketingProvider<ShowclixProvider.Data>() {

    /**
     * Only configure sets this, so reading it earlier throws; inside fetch that error is caught
     * and rethrown wrapped in a TicketingException.
     */
    lateinit var data: Data

    override val storedTickets: List<com.allevan.ticketing.models.Ticket>
        get() = store.project.ticketingPreferences.tickets.value

    override suspend fun fetch(): List<com.allevan.ticketing.models.Ticket> {
        return try {
            @Suppress("UNCHECKED_CAST")
            val result = service.fetchTickets(data.apiUrl) as List<com.allevan.ticketing.models.Ticket>
            store.project.ticketingPreferences.tickets.value = result
            result
        } catch (error: Throwable) {
            when {
                // This case is checked first so that cancellation still stops the coroutine and is
                // not reported as a ticketing failure.
                error is CancellationException -> throw error
                // A 401 response is reported as an authorization failure
                error is HttpStatusException && error.code() == 401 ->
                    throw TicketingException.Unauthorized(error)
                else -> throw TicketingException(error)
            }
        }
    }

    override fun clear() {
        store.project.ticketingPreferences.profile.value = null
        store.project.ticketingPreferences.tokens.value = null
        store.project.urlResolver.clear(TicketingProviderType.SHOWCLIX, null)
        // Tickets are reset to an empty list rather than null, so storedTickets returns an empty
        // list after clearing.
        store.project.ticketingPreferences.tickets.value = emptyList()
    }

    override fun typeSerializer(): KSerializer<Data> = Data.serializer()

    override fun configure(params: Data) {
        data = params
    }

    companion object {
        @JvmField
        val infoKey = ProviderInfo.Key()
    }

    @Serializable
    data class Data(
        val apiUrl: String
    ) : ConditionParameter<Data> {

        override fun serializer(): KSerializer<Data> = Companion.serializer()
    }

}
