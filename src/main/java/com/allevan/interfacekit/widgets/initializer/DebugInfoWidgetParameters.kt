/*
 * Holds serializable parameters: a required list of keyed entries with optional labels, plus an
 * optional route pairing a link with a sequence string.
 */
package com.allevan.interfacekit.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import parameters.SerializableParameters

@Serializable
data class DebugInfoWidgetParameters(
    val morseRoute: MorseRoute? = null,
    val infos: List<Info>
) : SerializableParameters<DebugInfoWidgetParameters> {

    /**
     * Returns the generated serializer, so code that holds only the SerializableParameters
     * interface can encode or decode this type.
     */
    override fun serializer(): KSerializer<DebugInfoWidgetParameters> = Companion.serializer()

    @Serializable
    data class MorseRoute(
        val routeLink: String,
        val sequence: String
    )

    @Serializable
    data class Info(
        val type: String,
        val label: String? = null,
        val key: String
    )
}
