package tagstyles

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/** The tags' text styles, under "tags" in the text style tree (e.g. the pills' "label"). */
object TagTextStyles {
    @JvmField
    val root: TextStyleNode = object : TextStyleNode(TextStyles) {
        override fun getStyleKey(): String = "tags"
    }
}
