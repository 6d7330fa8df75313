package app.textstyle

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/**
 * Text style nodes of the widgets: [root] is the widgets' node under the text styles' root
 * (`default.widget`).
 */
class TextStyleRegistry(@JvmField val root: TextStyleNode) {
    companion object {
        @JvmField
        val DEFAULT = TextStyleRegistry(object : TextStyleNode(TextStyles) {
            override fun getStyleKey(): String = "widget"
        })
    }
}
