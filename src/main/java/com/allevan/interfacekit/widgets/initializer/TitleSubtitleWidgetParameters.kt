/*
 * Serializable title and subtitle widget parameters. Both default to null, so either may be
 * missing from the input.
 */
package com.allevan.interfacekit.widgets.initializer

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TitleSubtitleWidgetParameters(
    val title: String? = null,
    val subtitle: String? = null,
) : ConditionParameter<TitleSubtitleWidgetParameters> {

    override fun serializer(): KSerializer<TitleSubtitleWidgetParameters> = Companion.serializer()
}
