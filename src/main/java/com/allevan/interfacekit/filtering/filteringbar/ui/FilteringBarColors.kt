package com.allevan.interfacekit.filtering.filteringbar.ui

import app.di.locator.ServiceLocator
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors

/**
 * The filtering bar's colours: behind the bar, and its chips' background and text.
 */
class FilteringBarColors(
    val background: Int,
    val chip: Int,
    val chipText: Int,
) {
    companion object {
        /**
         * The content's overrides under "filteringBar" ("background", "chip", "chipText"), else
         * the screens' background, grey chips and black text by day, white at night.
         */
        @JvmStatic
        fun current(): FilteringBarColors {
            val scheme = ColorScheme("filteringBar", Colors.defaults().background.primary, Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
            return FilteringBarColors(
                scheme.backgroundColor(),
                ColorResolver.resolveColor(ServiceLocator.container, scheme.colorKey("chip"), Color(0xFFE0E0E0.toInt(), 0xFF424242.toInt())),
                ColorResolver.resolveColor(ServiceLocator.container, scheme.colorKey("chipText"), scheme.fallbackColor),
            )
        }
    }
}
