/*
 * Serializable parameters with an optional title, defaulting to null, plus a required performer
 * list and tap string, exposed as a ConditionParameter.
 */
package com.allevan.event.performers.widgets

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PerformerCollectionWidgetParameters(
    val title: String? = null,
    val performers: List<String>,
    val onPerformerTap: String,
) : ConditionParameter<PerformerCollectionWidgetParameters> {
    /**
     * Returns the serializer that the serialization plugin generates for this class, so
     * ConditionParameter callers can encode it without naming the type.
     */
    override fun serializer(): KSerializer<PerformerCollectionWidgetParameters> = Companion.serializer()
}
