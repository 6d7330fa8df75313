package style

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/** The schedule timeline's defaults: the text styles of its items. */
class Defaults private constructor() {
    val textStyles: TimelineTextStyles = TimelineTextStyles

    companion object {
        @JvmStatic
        val instance: Defaults = Defaults()
    }
}

/**
 * The text styles of the timeline's items, under `timeline` in the content's text styles: those of
 * the items in the user's schedule ([selected]) and of the others ([regular]).
 */
object TimelineTextStyles : TextStyleNode(TextStyles) {
    override fun getStyleKey(): String = "timeline"

    val selected: TextStyleNode = Node(this, "selected")

    val regular: TextStyleNode = Node(this, "regular")

    private class Node(parent: TextStyleNode, private val key: String) : TextStyleNode(parent) {
        override fun getStyleKey(): String = key
    }
}
