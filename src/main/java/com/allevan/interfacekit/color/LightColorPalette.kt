package com.allevan.interfacekit.color

import androidx.compose.runtime.Composer

/**
 * The colours the list's widget cells draw with: the image widget's (`imageWidget`) and the card
 * ad's (the cards' `card`), each as a background and a foreground.
 */
object LightColorPalette {
    @JvmField
    val imageWidget = Group(Colors.widget.image)

    @JvmField
    val cardAd = Group(Colors.palette.card)

    class Group(colors: Colors.WidgetColors) {
        @JvmField
        val scheme = Scheme(colors)
    }

    class Scheme(private val colors: Colors.WidgetColors) {
        fun background(composer: Composer): Long = colors.background(composer)

        fun foreground(composer: Composer): Long = colors.content(composer)
    }
}
