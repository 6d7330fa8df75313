/*
 * Provides a JSON-configured command that hands a URL to the registration screen. Its parameters
 * are decoded into a data class holding the URL. When the command is built, it launches a
 * main-thread coroutine on the injected analytics scope. That coroutine waits for the host's last
 * child fragment. If that fragment is already the registration screen, it receives the URL
 * directly. Otherwise the registration feature is presented with the URL packed into its data.
 */
package com.allevan.pelvalia.registration.commands

import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.RouteNavigator as Navigator
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.pelvalia.registration.initializer.RegistrationData
import app.commands.JsonCommandFactory
import features.FeatureRegistry
import app.fragment.awaitLastChildFragment
import host.RemoteStateStore
import app.di.binding.BindingParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logError
import conditions.ConditionParameter
import resolution.requireService
import scopes.Analytics
import services.coreServices
import app.registration2.RegistrationFragment
import onboarding.RegistrationConfig

class DeviceLinkingCommand(
    private val route: Navigator,
    private val scope: Analytics,
) : JsonCommandFactory() {
    override fun toParams(commandParameters: JsonElement): DeviceLinkingCommandData {
        // The Json instance is resolved from the core services on each call, as in the
        // registration condition.
        val json = requireService(coreServices().resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(DeviceLinkingCommandData.serializer(), commandParameters)
        } catch (e: SerializationException) {
            coreServices().logger.logError(
                "JsonElement decoding of ${ConditionParameter.javaClass} went wrong: ${e.message}"
            )
            // The error is rethrown after logging, so a command without a valid url string cannot
            // be built.
            throw e
        }
    }

    // Passes the URL to an open registration screen, otherwise presents the registration feature with it.
    override fun buildCommand(parameters: ConditionParameter<*>, host: RemoteStateStore?): Flow<Boolean> {
        // This cast throws if the parameters came from anything other than this command's
        // toParams.
        val params = parameters as DeviceLinkingCommandData
        // The work is launched and not awaited, and it runs on the main dispatcher because it
        // touches fragments and navigation.
        scope.launch(Dispatchers.Main) {
            // With a null host, or when no child fragment is found, the command silently does
            // nothing.
            host?.let {
                host.awaitLastChildFragment()?.let {
                    if (it is RegistrationFragment) {
                        it.updateUrl(params.url)
                    } else {
                        // The URL travels to the presented feature as the JSON form of the
                        // registration data, keyed by the registration feature's key.
                        val feature = FeatureInfo(
                            RegistrationConfig.featureKey,
                            RegistrationData(
                                url = params.url,
                            ).toJsonElement(),
                            null,
                        )
                        route.navigate(Route.Present(feature), host)
                    }
                }
            }
        }
        // True is emitted immediately, before the launched coroutine has run, whatever the
        // navigation outcome turns out to be.
        return flowOf(true)
    }

    @Serializable
    class DeviceLinkingCommandData(
        val url: String,
    ) : ConditionParameter<DeviceLinkingCommandData> {
        override fun serializer(): KSerializer<DeviceLinkingCommandData> =
            DeviceLinkingCommandData.serializer()
    }

    companion object {
        val key = CommandInfo.Key("Pelvalia.DeviceLinking")
    }
}
