/*
 * Decides from the stored request history whether a review prompt is allowed. matchesValue reads
 * the store's requests once and passes them to check with the parsed parameter. observeValue wraps
 * a single-read flow in CanRequestAppReviewFlow together with this condition and the parameter.
 * parseValue decodes the parameter JSON with the Json instance resolved from the service
 * container.
 */
package com.allevan.interfacekit.appreview.conditions

import app.appreview.AppReviewRequestsStore
import app.conditions.JsonConditionNode
import app.device.DeviceInfo
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.log.logError
import app.util.unwrap
import appreview.flow.CanRequestAppReviewFlow
import com.allevan.core.conditions.ConditionInfo
import com.allevan.interfacekit.appreview.localstorage.AppReviewRequest
import conditions.ConditionParameter
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * True when the app may ask the user for a review: no review was requested for the installed
 * version yet, and the last request (from the "appReviewRequests" store) is at least
 * [AppReviewRequestData.daysBetweenRequests] days old.
 */
class CanRequestAppReviewCondition(
    private val store: AppReviewRequestsStore,
    private val buildConfigProvider: DeviceInfo,
) : JsonConditionNode<CanRequestAppReviewCondition.AppReviewRequestData>() {

    fun check(requestData: AppReviewRequestData, requests: List<*>): Boolean {
        // Elements that are not AppReviewRequest are ignored by every later step.
        val made = requests.filterIsInstance<AppReviewRequest>()
        // A request already made for the running versionName blocks any further one, whatever its
        // age.
        if (made.any { it.versionName == buildConfigProvider.versionName }) return false
        // With no usable request at all, the answer is true.
        val last = made.maxOfOrNull { it.instant } ?: return true
        // Allowed once now reaches last plus the gap. With 7 days and a last request at noon on
        // day 0, this is false until noon on day 7 and true from then on. With the default of 0,
        // only a request dated in the future blocks.
        return !Instant.now().isBefore(last.plus(Duration.ofDays(requestData.daysBetweenRequests.toLong())))
    }

    override fun matchesValue(parameter: AppReviewRequestData): Boolean = check(parameter, store.getRequests().get())

    /** The stored requests are read when the flow is collected. */
    override fun observeValue(parameter: AppReviewRequestData): Flow<Boolean> =
        CanRequestAppReviewFlow(flow { emit(store.getRequests().get()) }, this, parameter)

    override fun parseValue(conditionParameters: JsonElement): AppReviewRequestData {
        // Json is resolved from the container on each call, not held by the condition.
        val json = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromJsonElement(AppReviewRequestData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            ServiceLocator.container.logger.logError("JsonElement decoding of ${AppReviewRequestData::class.java} went wrong: ${e.message}")
            throw e
        }
    }

    /**
     * A missing daysBetweenRequests decodes as 0.
     */
    @Serializable
    data class AppReviewRequestData(
        val daysBetweenRequests: Int = 0,
    ) : ConditionParameter<AppReviewRequestData> {
        override fun serializer(): KSerializer<AppReviewRequestData> = Companion.serializer()
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("InterfaceKit.CanRequestAppReview")
    }
}
