/*
 * Optional light and dark colour strings; either may be absent.
 */
package com.allevan.interfacekit.color

import kotlinx.serialization.Serializable

@Serializable
data class OverrideColor(
    val light: String? = null,
    val dark: String? = null,
)
