package app.ticketing.showclix.api

import com.allevan.ticketing.providers.showclix.ShowclixRequest
import com.allevan.ticketing.providers.showclix.data.ShowclixFetchedTickets
import com.allevan.ticketing.providers.showclix.data.VerifyTokenData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The ticketing member API: sending a member a magic link, verifying the link's token and listing
 * the member's tickets. Calls carry the app's key, signed with the Showclix secret.
 */
interface ShowclixApi {
    @POST
    suspend fun timeToken(@Url url: String, @Header("X-API-Key") apiKey: String, @Body body: ShowclixRequest.TokenBody): VerifyTokenData

    @GET
    suspend fun fetchTickets(@Url url: String, @Header("Authorization") authorization: String): ShowclixFetchedTickets

    @POST
    suspend fun magicLink(@Url url: String, @Header("X-API-Key") apiKey: String, @Body body: ShowclixRequest.MagicLinkBody)
}
