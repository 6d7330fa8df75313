/*
 * Decides a condition by comparing a configured platform name with "android". Raw JSON parameters
 * go through parseValue to become PlatformData, and matchesValue and observeValue cast the
 * parameter back and run the same comparison. The result depends only on the parameter, never on
 * runtime state, so both methods give the same answer for the same input.
 */
package com.allevan.core.conditions

import app.di.binding.BindingParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.log.logError as error
import app.util.unwrap
import app.conditions.JsonConditionNode
import conditions.ConditionParameter
import services.CoreServices

/**
 * Returns true if the Platform is Android.
 */
class PlatformCondition : JsonConditionNode<ConditionParameter<*>>(0) {

    override fun matchesValue(parameter: ConditionParameter<*>): Boolean {
        val data = parameter as PlatformData
        // The comparison ignores case, so "Android" and "ANDROID" match, while "ios" or an empty
        // string gives false.
        val matches = data.platform.equals("android", ignoreCase = true)
        return matches
    }

    override fun observeValue(parameter: ConditionParameter<*>): Flow<Boolean> {
        val data = parameter as PlatformData
        val matches = data.platform.equals("android", ignoreCase = true)

        // flowOf emits this single value and then completes, so collectors never see a later
        // change.
        return flowOf(matches)
    }

    // Decodes the parameters with the injected Json; failures are logged and rethrown.
    override fun parseValue(conditionParameters: JsonElement): ConditionParameter<*> {
        val companion = ConditionParameter.Companion
        val params = arrayOf<Any>()
        // The Json is fetched from the service container on every call, with an empty set of
        // binding parameters.
        val json = unwrap(
            CoreServices.container().get(Json::class, Unit, BindingParams(*params))
        ) as Json
        val decoded = try {
            json.decodeFromJsonElement(PlatformData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.error(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
        return decoded
    }


    companion object {
        /**
         * The key uses the constructor's default version of 1.
         */
        @JvmField val KEY: ConditionInfo.Key = ConditionInfo.Key("Core.Platform")
    }

    @Serializable
    data class PlatformData(val platform: String) : ConditionParameter<PlatformData> {

        override fun serializer(): KSerializer<PlatformData> = Companion.serializer()
        override fun json(): Json = super.json()
        override fun asString(): String = super.asString()
    }
}
