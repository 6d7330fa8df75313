package com.allevan.interfacekit.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default colours of a theme, as the content gives them.
 */
@Serializable
data class DefaultColors(
    val statusBar: StatusBar? = null,
    val background: Background? = null,
) {
    /** The screens' background colours: [primary] behind every screen. */
    @Serializable
    data class Background(
        val primary: Color,
    )

    /**
     * The style of the status bar's icons in the day and the night theme.
     */
    @Serializable
    data class StatusBar(
        @SerialName("dark") val nightStyle: Style,
        @SerialName("light") val dayStyle: Style,
    ) {
        @Serializable
        enum class Style {
            @SerialName("light")
            LIGHT,

            @SerialName("dark")
            DARK,
        }
    }
}
