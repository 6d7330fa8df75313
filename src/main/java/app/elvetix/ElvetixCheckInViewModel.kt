/*
 * Runs an Elvetix check-in from the UI using the JWT and user id of the current project. HTTP
 * errors go back to the caller. Any other failure turns the check-in into a deferred command state
 * and passes it to commandDispatcher, where DelayedElvetixCheckInCommand can retry it later.
 */
package app.elvetix

import androidx.lifecycle.ViewModel
import app.common.ProjectUrlResolver
import app.core.CoreServices
import app.deferredcommand.CommandStateListener
import app.injection.DefaultServiceLocator
import app.di.binding.BindingParams
import localization.LocalizationService2
import app.navigation.NavigationUtils
import app.registration.RegistrationHandler
import app.util.unwrap
import json.encode
import json.decode
import app.serialization.JsonConverter
import app.permissions.PermissionManager
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.interfacekit.navigation.route.Router
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import retrofit2.HttpException
import pelvalia.api.PelvaliaApi

class ElvetixCheckInViewModel(
    private val pelvaliaAPI: PelvaliaApi,
    val permissionManager: PermissionManager,
    val translations: LocalizationService2,
    private val featureFlags: RegistrationHandler,
    private val localStorage: ProjectUrlResolver,
    private val router: Router,
    private val commandDispatcher: CommandStateListener,
) : ViewModel() {

    suspend fun checkIn(moduleId: String, checkInUrl: String) {
        // A missing user id becomes an empty string, which makes the posted URL end in
        // "moduleId/".
        val userId = NavigationUtils.pelvaliaSettings(localStorage.projectConfig).userId().get() ?: ""
        // The non-null assertion is outside the try, so a missing JWT is thrown straight to the
        // caller and is not deferred.
        val jwt = NavigationUtils.pelvaliaSettings(localStorage.projectConfig).jwt().get()!!

        try {
            ElvetixCheckInSender(jwt, pelvaliaAPI).sendCheckIn(checkInUrl, moduleId, userId)

        } catch (e: HttpException) {
            // HTTP errors are passed to the caller as they are, so a response from the server is
            // never deferred.
            throw e
        } catch (e: Exception) {
            // Any other failure defers the check-in so it can be retried later
            val checkIn = ElvetixCheckIn(checkInUrl, moduleId,
                localStorage.projectConfig.settings.name)

            // The converter is resolved from the service locator each time, as in
            // DelayedElvetixCheckInCommand.
            val json = unwrap(
                (CoreServices.container() as DefaultServiceLocator)
                    .resolve(JsonConverter::class, Unit, BindingParams())
            ) as JsonConverter
            val serializedCheckIn = json.encode(ElvetixCheckIn.serializer(), checkIn)

            // Built the same way as createCommandState, so DelayedElvetixCheckInCommand can decode
            // this payload.
            val commandState = DeferredCommandState(DeferredCommandKey.elvetixCheckIn, serializedCheckIn.toByteArray(Charsets.UTF_8))
            // Hands the state to the command listener, which runs or stores it.
            commandDispatcher.runCommand(commandState)
        }
    }
}
