package com.allevan.interfacekit.widgets.initializer

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A countdown to [endDateTime], an ISO-8601 date and time with its offset, e.g.
 * "2026-07-14T20:00:00+02:00".
 */
@Serializable
data class CountdownWidgetParameters(
    val endDateTime: String,
) : ConditionParameter<CountdownWidgetParameters> {
    override fun serializer(): KSerializer<CountdownWidgetParameters> = Companion.serializer()
}
