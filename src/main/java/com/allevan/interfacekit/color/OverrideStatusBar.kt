/*
 * Optional light and dark status bar styles; missing ones decode as null.
 */
package com.allevan.interfacekit.color

import kotlinx.serialization.Serializable

@Serializable
data class OverrideStatusBar(
    val light: DefaultColors.StatusBar.Style? = null,
    val dark: DefaultColors.StatusBar.Style? = null,
)
