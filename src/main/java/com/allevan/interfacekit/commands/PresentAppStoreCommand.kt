/*
 * Turns a JSON command payload into a package name and opens the Play Store details page for that
 * package. toParams decodes the payload with a Json instance fetched from the service container,
 * logging and rethrowing decode errors. buildCommand expects the value toParams produced, starts a
 * view intent through the store's context and reports the outcome as a single-value flow.
 */
package com.allevan.interfacekit.commands

import android.content.Intent
import android.net.Uri
import com.allevan.interfacekit.commands.system.CommandInfo
import app.commands.JsonCommandFactory
import conditions.ConditionParameter
import core.CoreServices
import app.di.binding.BindingParams
import app.util.unwrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logError
import state.RemoteStateStore

class PresentAppStoreCommand : JsonCommandFactory() {

    companion object {
        /**
         * Identifies this command; version takes the CommandInfo.Key default of 1.
         */
        val KEY = CommandInfo.Key(name = "InterfaceKit.PresentAppStore")
    }

    // region ConditionParameter<*>
    @Serializable
    data class PresentAppStoreParams(
        val packageName: String,
    ) : ConditionParameter<PresentAppStoreParams> {
        override fun serializer(): KSerializer<PresentAppStoreParams> = Companion.serializer()
    }

    override fun toParams(commandParameters: JsonElement): ConditionParameter<*> {
        // Json is looked up on every call rather than cached; the cast fails if the container
        // returns another type.
        val json = unwrap(CoreServices.container().get(Json::class, Unit, BindingParams())) as Json
        return try {
            // A payload such as {"packageName":"com.example.app"} decodes to
            // PresentAppStoreParams, while a missing packageName raises a SerializationException.
            json.decodeFromJsonElement(PresentAppStoreParams.serializer(), commandParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.logError(
                "JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}",
            )
            // Rethrown after logging so the caller still sees the decode failure.
            throw e
        }
    }
    // endregion

    override fun buildCommand(parameters: ConditionParameter<*>, store: RemoteStateStore?): Flow<Boolean> {
        // Unchecked cast: parameters must come from toParams, otherwise this throws
        // ClassCastException.
        val params = (parameters as PresentAppStoreParams)
        // With no store or no context nothing is launched and the flow emits false.
        val context = store?.getContext() ?: return flowOf(false)
        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${params.packageName}")
                // Pinning the Play Store package stops other market handlers from taking the
                // intent.
                setPackage("com.android.vending")
            },
        )

        // Emits true once startActivity returns without throwing.
        return flowOf(true)
    }
}
