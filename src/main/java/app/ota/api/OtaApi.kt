/*
 * Declares the Retrofit endpoints for over-the-air content, configuration, IP location and
 * registration, each taking its full URL at call time through @Url. Retrofit sends no
 * Authorization header when authHeader is null. Content and config fetches also have variants
 * without the header. Config comes back as a raw streamed response, so its body is read
 * incrementally rather than buffered.
 */
package app.ota.api

import com.allevan.core.content.ota.OTAContent
import com.allevan.core.networking.CoreRequest
import com.allevan.core.services.iplocation.IPLocation
import kotlinx.serialization.json.JsonElement
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

interface OtaApi {
    @GET
    suspend fun getOtaContents(
        @Url url: String,
        @Header("Authorization") authHeader: String?
    ): List<OTAContent>

    @GET
    suspend fun getOtaContentsUnauthenticated(@Url url: String): List<OTAContent>

    @POST
    suspend fun getIpLocation(@Url url: String): IPLocation

    @Streaming
    @GET
    suspend fun fetchConfig(
        @Url url: String,
        @Header("Authorization") authHeader: String?
    ): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun fetchConfigUnauthenticated(@Url url: String): Response<ResponseBody>

    /**
     * These calls return Unit, so a non-2xx response surfaces only as an HttpException thrown from
     * the suspend call.
     */
    @PUT
    suspend fun register(
        @Url url: String,
        @Header("Authorization") authHeader: String?,
        @Body registration: CoreRequest.Registration
    )

    @PATCH
    suspend fun updateWithBody(
        @Url url: String,
        @Header("Authorization") authHeader: String?,
        @Body data: Map<String?, @JvmSuppressWildcards JsonElement?>?
    )

    @DELETE
    suspend fun delete(@Url url: String, @Header("Authorization") authHeader: String?)
}
