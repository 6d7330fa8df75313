/*
 * Retrofit call that GETs notifications from a full per-call URL with a caller-built Authorization
 * header.
 */
package inbox.api

import com.allevan.interfacekit.inbox.Notifications
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface NotificationsService {
    @GET
    suspend fun fetchNotifications(
        @Url url: String,
        @Header("Authorization") authHeader: String
    ): Notifications
}
