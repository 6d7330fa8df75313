/*
 * Declares Retrofit suspend endpoints where the caller passes each address through @Url rather
 * than a fixed path. Most calls also take an Authorization header value that is sent verbatim.
 * fetchResponse and getBadges send no such header.
 */
package pelvalia.api

import com.allevan.pelvalia.PelvaliaRequest
import com.allevan.pelvalia.PelvaliaResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PelvaliaApi {

    //region Generic
    @POST
    suspend fun postEmpty(
        @Url url: String,
        @Header("Authorization") authorizationHeader: String
    )

    /**
     * The configured converter must turn the response body into a flat map of string keys to
     * string values.
     */
    @GET
    suspend fun fetchMap(
        @Url url: String,
        @Header("Authorization") authorizationHeader: String
    ): Map<String, String>

    @GET @Streaming
    suspend fun fetchResponse(
        @Url url: String
    ): Response<ResponseBody>
    //endregion

    //region Profile
    @GET
    suspend fun getAttendee(
        @Url url: String,
        @Header("Authorization") authorizationHeader: String
    ): PelvaliaResponse.Attendee

    /**
     * The deletion request is a POST whose body is serialized by the configured converter.
     */
    @POST
    suspend fun deleteAccount(
        @Url url: String,
        @Header("Authorization") authorizationHeader: String,
        @Body body: PelvaliaRequest.AccountDeletion
    )
    //endregion

    @POST
    suspend fun postCopy(
        @Url url: String,
        @Header("Authorization") authorizationHeader: String
    ): PelvaliaResponse.CopyResponse

    /**
     * Sent without any Authorization header.
     */
    @GET
    suspend fun getBadges(
        @Url url: String
    ): PelvaliaResponse.Badges

}
