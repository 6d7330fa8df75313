package app.theme

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/**
 * The text styles of the project switching dialog: under "projectSwitching" in the content's text
 * style tree (e.g. its "label").
 */
object Theme {
    @JvmField
    val textStyles: TextStyleNode = object : TextStyleNode(TextStyles) {
        override fun getStyleKey(): String = "projectSwitching"
    }
}
