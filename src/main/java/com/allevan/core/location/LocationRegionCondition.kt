/*
 * Evaluates a condition node by checking whether a configured region id is in the current region
 * set, where the inside flag decides whether membership or absence counts as a match. Condition
 * parameters are decoded from JSON with a Json instance taken from the CoreServices container, and
 * decoding failures are logged and then rethrown. One check, matchesRegion, serves both the single
 * read of the current regions and the flow that re-evaluates on each region change.
 */
package com.allevan.core.location

import app.log.logError
import app.util.unwrap
import conditions.ConditionParameter
import M6.ProjectUrlResolver
import app.location2.LocationStorage
import com.allevan.core.conditions.ConditionInfo
import app.di.binding.BindingParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.conditions.JsonConditionNode
import t7.CoreServices

class LocationRegionCondition(
    localStorage: ProjectUrlResolver
) : JsonConditionNode<LocationRegionCondition.LocationRegionConditionData>(0) {

    /**
     * Obtained once at construction and shared by matchesValue and observeValue.
     */
    private val regions = LocationStorage(localStorage).getCurrentRegions()

    override fun matchesValue(parameter: LocationRegionConditionData): Boolean {
        return matchesRegion(parameter, regions.get())
    }

    override fun observeValue(parameter: LocationRegionConditionData): Flow<Boolean> {
        return regions.flow.map { value -> matchesRegion(parameter, value) }
    }

    override fun parseValue(conditionParameters: JsonElement): LocationRegionConditionData {
        val companion = ConditionParameter.Companion
        val json: Json = unwrap(
            CoreServices.container().get(Json::class, Unit, BindingParams(*arrayOf<Any>()))
        ) as Json
        return try {
            json.decodeFromJsonElement(LocationRegionConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            CoreServices.container().logger.logError(
                "JsonElement decoding of ${companion.javaClass} went wrong: ${e.message}"
            )
            // Rethrown after logging, so the caller still receives the failure and no parameter
            // object is substituted.
            throw e
        }
    }

    companion object {

        @JvmField
        val key = ConditionInfo.Key("Core.Location.Region")

        internal fun matchesRegion(
            conditionParameters: LocationRegionConditionData,
            regions: Set<Int>
        ): Boolean {
            // With region 5 and inside false, regions {3} gives true because false equals false,
            // while regions {5} gives false.
            return conditionParameters.isInside == (conditionParameters.regionId in regions)
        }

    }

    @Serializable
    data class LocationRegionConditionData(

        @SerialName("region")
        val regionId: Int,

        @SerialName("inside")
        val isInside: Boolean

    ) : ConditionParameter<LocationRegionConditionData> {

        override fun serializer(): KSerializer<LocationRegionConditionData> = Companion.serializer()

    }

}
