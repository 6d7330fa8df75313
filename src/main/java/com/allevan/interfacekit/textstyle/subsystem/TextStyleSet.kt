package com.allevan.interfacekit.textstyle.subsystem

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** Text styles of a part of the interface, found under its node of the text style tree for Compose. */
interface TextStyleSet {
    /**
     * The Compose text style [name] of this part: the content's, else the same style of the
     * [base] nodes in turn, else [preset].
     */
    fun get(name: String, preset: ResolvedTextStyle.TextStyleType, base: Array<out TextStyleNode>, composer: Composer): TextStyle

    /** The presets a part's styles fall back to. */
    object Preset {
        @JvmField
        val headlineM = ResolvedTextStyle.TextStyleType.headlineM

        @JvmField
        val headlineS = ResolvedTextStyle.TextStyleType.headlineS

        @JvmField
        val bodyM = ResolvedTextStyle.TextStyleType.bodyM
    }
}
