package theme

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/**
 * The text styles of the project switcher: under "projectSwitcher" in the content's text style
 * tree (e.g. its "continueButton").
 */
object Theme {
    @JvmField
    val textStyles: TextStyleNode = object : TextStyleNode(TextStyles) {
        override fun getStyleKey(): String = "projectSwitcher"
    }
}
