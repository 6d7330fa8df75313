package styles

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/** Text styles of parts of the interface, under their nodes of the text style tree. */
object TextStyleConfig {
    /** The search screen's entries: [resolver] styles an entry's row (its "name" and "subtitle"). */
    @JvmField
    val entries = Entries(TextStyles)

    class Entries(parent: TextStyleNode) : TextStyleNode(parent) {
        override fun getStyleKey(): String = "entries"

        @JvmField
        val resolver: TextStyleNode = object : TextStyleNode(this) {
            override fun getStyleKey(): String = "item"
        }
    }
}
