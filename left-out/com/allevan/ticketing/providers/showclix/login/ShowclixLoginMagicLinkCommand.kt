package com.allevan.ticketing.providers.showclix.login

import binding.BindingParams
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.route.LaunchSettings
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteDestination
import app.commands.JsonCommandFactory
import di.ServiceContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import layout.LayoutContext
import logging.error
import parameters.ConditionParameter
import parsing.DateParser
import results.BooleanConditionResult
import services.CoreServices
import session.Session
import storage.StorageReader

/**
 * Decodes magic-link parameters and, when the session is authenticated, navigates to the named
 * local screen.
 */
class ShowclixLoginMagicLinkCommand(
    private val route: Route,
    private val session: Session,
    private val storage: StorageReader,
    private val coroutineScope: CoroutineScope
) : JsonCommandFactory<ShowclixLoginMagicLinkCommand.MagicLinkCommandData>() {

    companion object {
        val magicLinkKey = CommandInfo.Key("Ticketing.Showclix.MagicLink")
    }

    override fun toParams(commandParameters: JsonElement): MagicLinkCommandData {
        // Resolve the shared Json instance from the service container
        val container = CoreServices.container() as ServiceContainer
        val json = DateParser.unwrap(container.resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(MagicLinkCommandData.serializer(), commandParameters)
        } catch (e: SerializationException) {
            (CoreServices.container() as ServiceContainer).logger.error(
                "JsonElement decoding of ${ConditionParameter.javaClass} went wrong: ${e.message}"
            )
            // Rethrown after logging, so a malformed payload fails the command instead of yielding
            // default parameters.
            throw e
        }
    }

    override fun buildCommand(params: MagicLinkCommandData, context: LayoutContext): BooleanConditionResult {
        // Runs asynchronously: buildCommand returns before the session check or navigation
        // completes.
        coroutineScope.launch {
            // A blank routeLink or an unauthenticated session skips navigation without any signal
            // to the caller.
            if (params.routeLink.isNotBlank() && session.isAuthenticated()) {
                // Only Screen.Local destinations are matched, by exact name; the first match wins.
                val destination = this@ShowclixLoginMagicLinkCommand.route.destinations.values
                    .filterIsInstance<RouteDestination.Screen.Local>()
                    .find { it.name == params.routeLink }

                // An unknown name is ignored silently.
                if (null != destination) {
                    this@ShowclixLoginMagicLinkCommand.route.navigateToFragment(
                        startDestination = destination,
                        savedState = null,
                        launchSettings = LaunchSettings(popToRoot = true)
                    )
                }
            }
        }
        // Always true, whether or not navigation later happens.
        return BooleanConditionResult(true)
    }

    @Serializable
    class MagicLinkCommandData(
        val token: String,
        val routeLink: String
    ) : ConditionParameter<MagicLinkCommandData> {
        override fun serializer(): KSerializer<MagicLinkCommandData> = MagicLinkCommandData.serializer()
    }
}
