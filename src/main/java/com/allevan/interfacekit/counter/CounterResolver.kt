package com.allevan.interfacekit.counter

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.log.logError
import app.util.unwrap
import geofence.GeofenceLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonElement

/**
 * Builds a counter from its key and parameters through the container (each counter is bound under
 * [Counter] with its key as the qualifier and takes the parameters as its first argument) and gives
 * its value.
 */
class CounterResolver(
    private val container: BindingResolver,
    private val logger: GeofenceLogger,
) {
    fun counter(key: Counter.Key, params: JsonElement): Counter<*> =
        unwrap(container.resolve(Counter::class, key, BindingParams(params))) as Counter<*>

    /**
     * The counter's value now and, for a counter of kept items, after each change of them; none,
     * logged, when no counter is bound under the key or it can't count.
     */
    fun observe(key: Counter.Key, params: JsonElement): Flow<JsonElement?> =
        flow<JsonElement?> {
            val counter = counter(key, params)
            if (counter is KeptItemsCounter<*>) emitAll(counter.observe()) else emit(counter.resolve())
        }.catch { e ->
            logger.logError("The counter ${key.name} (version ${key.version}) could not count", e)
            emit(null)
        }
}
