/*
 * Serializable widget parameters that pair an icon and title with a tap route and its analytics,
 * plus a counter picked by key with free-form JSON params.
 */
package com.allevan.interfacekit.widgets.initializer

import com.allevan.core.metrics.ItemNameAnalytics
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TitleCounterWidgetParameters(
    val icon: String,
    val title: String,
    val onTap: OnTap,
    val counter: Counter,
) : ConditionParameter<TitleCounterWidgetParameters> {

    /**
     * Supplies the generated serializer that ConditionParameter requires.
     */
    override fun serializer(): KSerializer<TitleCounterWidgetParameters> = Companion.serializer()

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: ItemNameAnalytics,
    )

    /**
     * The key type is fully qualified because this nested Counter shadows the other Counter class.
     * Params stay raw JSON.
     */
    @Serializable
    data class Counter(
        val key: com.allevan.interfacekit.counter.Counter.Key,
        val params: JsonElement,
    )
}
