package textstyles

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyleSet
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/** The text style sets of the interface's screens. */
object TextStyleProvider {
    /** The interests picker's text styles, under "interests" (its confirm button's label under "confirmButton"). */
    class Interests : TextStyleNode(TextStyles), TextStyleSet {
        override fun getStyleKey(): String = "interests"

        override fun get(name: String, preset: ResolvedTextStyle.TextStyleType, base: Array<out TextStyleNode>, composer: Composer): TextStyle =
            resolveComposeStyle(name, preset, base.map { it.resolve(name, preset) }.toTypedArray(), composer)
    }
}
