package com.allevan.interfacekit.counter

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.log.logError
import app.util.unwrap
import com.allevan.interfacekit.filtering.FilteringPredicate
import conditions.ConditionParameter
import geofence.GeofenceLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import schedule.MyScheduleFilter

/**
 * A counter of the items the user keeps in [kept] (their schedule, activities, performers or
 * locations): the number of kept items that the parameters' predicate lets through, all of them
 * when it has none.
 */
abstract class KeptItemsCounter<T : ConditionParameter<T>>(
    override val params: JsonElement,
    private val kept: MyScheduleFilter<*>,
    private val logger: GeofenceLogger,
    private val serializer: KSerializer<T>,
) : Counter<T> {

    /** The predicate of the parameters, if they give one. */
    protected abstract fun predicate(parameters: T): FilteringPredicate?

    override fun parseParams(json: JsonElement): T {
        val decoder = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            decoder.decodeFromJsonElement(serializer, json)
        } catch (e: SerializationException) {
            logger.logError("The parameters of the ${javaClass.simpleName} could not be read: $json", e)
            throw e
        }
    }

    override suspend fun resolve(): JsonElement = JsonPrimitive(count())

    /** The value now and after each change of the kept items. */
    fun observe(): Flow<JsonElement> = kept.observe().map { resolve() }

    /** The number of kept items that the predicate lets through. */
    suspend fun count(): Int = kept.filter(predicate(parseParams(params))).size
}
