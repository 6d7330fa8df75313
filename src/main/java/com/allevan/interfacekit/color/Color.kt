package com.allevan.interfacekit.color

import kotlinx.serialization.Serializable
import app.theme.ColorSerializer

/**
 * ColorSerializer sets the encoded form, so field names need not match the JSON; dark is nullable.
 */
@Serializable(with = ColorSerializer::class)
data class Color(
    @JvmField val light: Int,
    @JvmField val dark: Int?,
) {
    /** The colour int of the current day or night mode. */
    fun toArgb(): Int = app.util.ColorConverter.toColorInt(this)
}
