/*
 * Replays a stored Elvetix check-in as a deferred command. The companion's createCommandState
 * serializes an ElvetixCheckIn to UTF-8 JSON bytes under the elvetixCheckIn key. execute decodes
 * those bytes, reads the JWT and user id of the check-in's own project, and passes them to
 * retryCheckIn. The returned set is empty once the check-in is sent or dropped. It holds a state
 * when the check-in should be tried again. retryCheckIn sends the check-in through
 * ElvetixCheckInSender and chooses the outcome from the HTTP status.
 */
package app.elvetix

import app.common.ProjectUrlResolver
import app.core.CoreServices
import app.deferredcommand.CommandHandler
import app.injection.DefaultServiceLocator
import app.di.binding.BindingParams
import app.log.logError
import app.log.logWarning
import geofence.GeofenceLogger
import app.navigation.NavigationUtils
import app.util.unwrap
import json.encode
import json.decode
import app.serialization.JsonConverter
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import java.net.HttpURLConnection
import kotlinx.serialization.builtins.nullable
import retrofit2.HttpException
import pelvalia.api.PelvaliaApi

class DelayedElvetixCheckInCommand(
    private val pelvaliaAPI: PelvaliaApi,
    private val localStorage: ProjectUrlResolver,
    private val logger: GeofenceLogger,
) : CommandHandler {

    companion object {
        /**
         * Resolves the JsonConverter from the service locator on every call. retryCheckIn also
         * uses this to re-encode a check-in, so an updated attempts count is kept in the new
         * payload.
         */
        fun createCommandState(checkIn: ElvetixCheckIn): DeferredCommandState {
            val json = unwrap(
                (CoreServices.container() as DefaultServiceLocator)
                    .resolve(JsonConverter::class, Unit, BindingParams())
            ) as JsonConverter
            val serializedCheckIn = json.encode(ElvetixCheckIn.serializer(), checkIn)

            return DeferredCommandState(DeferredCommandKey.elvetixCheckIn, serializedCheckIn.toByteArray(Charsets.UTF_8))
        }
    }

    /**
     * Matches the key that createCommandState writes, so states built there are sent to this
     * handler.
     */
    override fun getKey(): DeferredCommandKey = DeferredCommandKey.elvetixCheckIn

    /**
     * The outer catch handles failures in converter lookup, decoding or project lookup. It logs
     * them and returns an empty set, so an undecodable payload is not retried.
     */
    override suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState> {
        return try {
            val json = unwrap(
                (CoreServices.container() as DefaultServiceLocator)
                    .resolve(JsonConverter::class, Unit, BindingParams())
            ) as JsonConverter
            // A nullable serializer lets a JSON null decode to null. A missing payload or a null
            // check-in both end with an empty set.
            val serializedCheckIn = json.decode(
                String(state.payload ?: return emptySet(), Charsets.UTF_8),
                ElvetixCheckIn.serializer().nullable
            )

            val checkIn = serializedCheckIn ?: return emptySet()

            // Settings come from the project named in the check-in, not the one currently shown.
            val config = localStorage.forProject(checkIn.project).projectConfig
            return try {
                // Without a stored JWT the command is kept for a later attempt
                NavigationUtils.pelvaliaSettings(config).jwt().get()
                    ?.let { jwt ->
                        retryCheckIn(checkIn, jwt, NavigationUtils.pelvaliaSettings(config).userId().get() ?: "")
                    } ?: setOf(state)

            } catch (e: Throwable) {
                // retryCheckIn catches Exception itself, so this only sees non-Exception
                // throwables or failures while reading the settings.
                logger.logError("An exception occurred when attempting to perform a delayed Elvetix Check-In: ${e.message}", e)
                emptySet()
            }

        } catch (e: Throwable) {
            logger.logError("An exception occurred when attempting to perform a delayed Elvetix Check-In: ${e.message}", e)
            return emptySet()
        }
    }

    /**
     * An empty set means the check-in was sent or given up. A single re-encoded state means it
     * should be kept.
     */
    private suspend fun retryCheckIn(checkIn: ElvetixCheckIn, jwt: String, userId: String): Set<DeferredCommandState> {
        try {
            ElvetixCheckInSender(
                jwt = jwt,
                pelvaliaAPI = pelvaliaAPI
            ).sendCheckIn(checkIn.checkInUrl, checkIn.moduleId, userId)

            return emptySet()
        } catch (e: HttpException) {
            // 404 drops the check-in. 401/403 clear the stored authorization and keep it. Any
            // other status counts towards the attempt limit.
            when (e.code()) {
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    return emptySet()
                }
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    // The authorization was rejected: clear it and keep the check-in for later
                    NavigationUtils.pelvaliaSettings(localStorage.forProject(checkIn.project).projectConfig)
                        .authorization().set(null)
                    // attempts is left unchanged on this path, so authorization failures do not
                    // use up the three tries.
                    return setOf(createCommandState(checkIn))
                }
                else -> {
                    logger.logError("A connectivity exception occurred when trying to perform a delayed Elvetix Check-In: ${e.message}.", e)

                    // The pre-increment changes the check-in before it is re-encoded. Starting
                    // from 0, the values are 1 and 2, both kept, then 3, which is abandoned. The
                    // third counted failure is therefore the last.
                    return if (++checkIn.attempts < 3) {
                        setOf(createCommandState(checkIn))
                    } else {
                        logger.logWarning("Maximum retry attempts for Elvetix Check-In with module id ${checkIn.moduleId} was reached. Abandoning further attempts")
                        emptySet()
                    }
                }
            }
        } catch (e: Exception) {
            // Non-HTTP failures keep the check-in without raising attempts.
            return setOf(createCommandState(checkIn))
        }
    }
}
