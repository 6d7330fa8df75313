package com.allevan.interfacekit.color

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.interfacekit.color.repository.ColorRepository

/**
 * The current theme's colours by role, each light by day and dark at night: what a part of the
 * interface falls back to where the content's colours configuration overrides none of its paths.
 * Its surface is the content's default background (`default.background.primary`) where the
 * content gives one.
 */
class ThemeColors private constructor(background: Color?) {
    /** A role's main colour, its muted tone and the tone it takes when selected (its main one unless given). */
    class Swatch(@JvmField val main: Color, @JvmField val muted: Color, @JvmField val highlight: Color = main) {
        /** The role's colour: its main one. */
        @JvmField
        val color: Color = main
    }

    /** A role's tones, from the strongest, and the colour that reads on them (white unless given). */
    open class Tones(
        @JvmField val primary: Color,
        @JvmField val secondary: Color,
        @JvmField val contrast: Color = Color(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt()),
    )

    /** The content's tones: also the faint one of borders and placeholders. */
    class ContentTones(primary: Color, secondary: Color, @JvmField val subtle: Color) : Tones(primary, secondary)

    /** Texts and glyphs: black by day and white at night, muted a dark grey (a light grey), selected the accent's blue. */
    @JvmField
    val primary = Swatch(Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()), Color(0xFF3A3A3C.toInt(), 0xFFD1D1D6.toInt()), Color(0xFF007AFF.toInt(), 0xFF0A84FF.toInt()))

    /** Secondary texts: mid greys. */
    @JvmField
    val secondary = Swatch(Color(0xFF6C6C70.toInt(), 0xFFAEAEB2.toInt()), Color(0xFF8E8E93.toInt(), 0xFF8E8E93.toInt()))

    /** Behind the screens: the content's background, else white (black); muted a light (dark) grey. */
    @JvmField
    val surface = Swatch(background ?: Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()), Color(0xFFF2F2F7.toInt(), 0xFF1C1C1E.toInt()))

    /** The content's texts, with a light (dark) grey for borders and placeholders. */
    @JvmField
    val content = ContentTones(primary.main, secondary.main, Color(0xFFC7C7CC.toInt(), 0xFF48484A.toInt()))

    /** The same tones, named for texts. */
    @JvmField
    val text: Tones = content

    /** Selected and active parts: blue, and a light blue. */
    @JvmField
    val accent = Tones(Color(0xFF007AFF.toInt(), 0xFF0A84FF.toInt()), Color(0xFF5AC8FA.toInt(), 0xFF64D2FF.toInt()))

    /** The palette's ends, the same by day and at night. */
    class Palette(@JvmField val dark: Color, @JvmField val light: Color)

    /** Black and white. */
    @JvmField
    val palette = Palette(Color(0xFF000000.toInt(), 0xFF000000.toInt()), Color(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt()))

    /** The colour paths the content's configuration may override for [key], a part of the theme. */
    fun candidates(key: String): ArrayList<String> = arrayListOf(key)

    companion object {
        /** The current theme's colours, over the content's default background at the time of the call. */
        @JvmStatic
        fun current(): ThemeColors = ThemeColors(
            (unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository)
                .defaults.value?.background?.primary,
        )

        /** The current theme's colours, as the defaults that parts fall back to. */
        val defaults: ThemeColors get() = current()
    }

    /** The current theme's colours (as the serializers' and parameters' lazy values read them). */
    object ThemeColorsCompanion {
        @JvmStatic
        fun current(): ThemeColors = ThemeColors.current()
    }

    /** The current theme's colours (as the views' defaults read them). */
    object Defaults {
        @JvmStatic
        fun current(): ThemeColors = ThemeColors.current()
    }
}
