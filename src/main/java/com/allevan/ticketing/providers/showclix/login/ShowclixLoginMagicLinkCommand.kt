package com.allevan.ticketing.providers.showclix.login

import app.di.binding.BindingParams
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.route.RouteNavigator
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import store.showclixStore
import store.save
import app.log.logError as error
import conditions.ConditionParameter
import app.util.unwrap
import services.CoreServices
import app.common.ProjectUrlResolver

/**
 * Decodes magic-link parameters, keeps the link's token for the login to verify and opens the
 * route the link names.
 */
class ShowclixLoginMagicLinkCommand(
    private val route: RouteNavigator,
    private val storage: ProjectUrlResolver,
    private val coroutineScope: CoroutineScope
) : JsonCommandFactory() {

    companion object {
        @JvmField
        val magicLinkKey = CommandInfo.Key("Ticketing.Showclix.MagicLink")
    }

    override fun toParams(commandParameters: JsonElement): MagicLinkCommandData {
        // Resolve the shared Json instance from the service container
        val container = CoreServices.container() as ServiceContainer
        val json = unwrap(container.resolve(Json::class, Unit, BindingParams())) as Json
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

    override fun buildCommand(parameters: ConditionParameter<*>, context: LayoutContext?): Flow<Boolean> {
        val params = parameters as MagicLinkCommandData
        // Runs asynchronously: buildCommand returns before navigation completes.
        coroutineScope.launch {
            // A blank routeLink skips navigation without any signal to the caller.
            if (params.routeLink.isNotBlank()) {
                // Keep the magic link token so the login can continue after navigating.
                showclixStore(storage.projectConfig).magicLinkTokens().save(params.token)
                route.navigate(context, params.routeLink)
            }
        }
        // Always true, whether or not navigation later happens.
        return flowOf(true)
    }

    @Serializable
    class MagicLinkCommandData(
        val token: String,
        val routeLink: String
    ) : ConditionParameter<MagicLinkCommandData> {
        override fun serializer(): KSerializer<MagicLinkCommandData> = MagicLinkCommandData.serializer()
    }
}
