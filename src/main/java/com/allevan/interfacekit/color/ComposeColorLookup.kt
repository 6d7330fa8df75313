@file:OptIn(InternalComposeApi::class)

package com.allevan.interfacekit.color

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import themeui.CompositionLocals

/**
 * The packed Compose colour at [path] of the content's colour overrides, as the theme's colour
 * local finds it in the composition of [composer], else [default]'s.
 */
internal fun composeColor(path: List<String>, default: () -> Color, composer: Composer): Long {
    @Suppress("UNCHECKED_CAST")
    val lookup = composer.consume(CompositionLocals.firstLocal) as (List<String>, () -> Color) -> Any
    return (lookup(path, default) as androidx.compose.ui.graphics.Color).value.toLong()
}
