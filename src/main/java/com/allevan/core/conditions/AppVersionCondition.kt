/*
 * matchesValue compares the device's version name with each bound that is present, using
 * compareVersions. observeValue wraps that single answer in a one-value flow. parseValue decodes
 * the bounds with the container's Json and logs a SerializationException before rethrowing it.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionNode
import app.device.DeviceInfo
import app.di.binding.BindingParams
import app.util.unwrap
import kotlinx.serialization.json.Json
import app.log.logError
import app.di.locator.ServiceLocator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import conditions.ConditionParameter

/**
 * True when the installed app's version lies within [AppVersionData.from] and [AppVersionData.to],
 * both inclusive; a missing bound leaves that side open. Versions compare by their dot-separated
 * numbers, a missing number counting as 0.
 */
class AppVersionCondition(private val buildConfigProvider: DeviceInfo) :
    JsonConditionNode<AppVersionCondition.AppVersionData>() {

    override fun matchesValue(parameter: AppVersionData): Boolean {
        val version = buildConfigProvider.versionName
        val from = parameter.from
        val to = parameter.to
        return (from == null || compareVersions(version, from) >= 0) &&
            (to == null || compareVersions(version, to) <= 0)
    }

    /** The installed version does not change while the app runs. */
    override fun observeValue(parameter: AppVersionData): Flow<Boolean> = flowOf(matchesValue(parameter))

    override fun parseValue(conditionParameters: JsonElement): AppVersionData {
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(AppVersionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            ServiceLocator.container.logger.logError("JsonElement decoding of ${AppVersionData::class.java} went wrong: ${e.message}")
            throw e
        }
    }

    /**
     * Both fields default to null, so {} decodes to a condition that matches every version.
     */
    @Serializable
    data class AppVersionData(
        val from: String? = null,
        val to: String? = null,
    ) : ConditionParameter<AppVersionData> {
        override fun serializer(): KSerializer<AppVersionData> = Companion.serializer()
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Core.AppVersion")

        /**
         * Each part is trimmed and parsed as an Int, and a non-number counts as 0, so "1.2-beta"
         * reads as [1, 0] and equals "1". The shorter list is padded with zeros, so "1.2" equals
         * "1.2.0".
         */
        private fun compareVersions(a: String, b: String): Int {
            val left = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val right = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(left.size, right.size)) {
                val c = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
                // The first differing part decides the result, so 1.10 is above 1.9 (10 > 9),
                // unlike in a text comparison.
                if (c != 0) return c
            }
            return 0
        }
    }
}
