package app.textstyles

import app.lists.EmptyTextStyle
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarCallbacks
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles as Root

/** The text styles of the list screens, under "lists" in the content's text style tree. */
object TextStyles {
    val styles = ListTextStyles(Root)

    class ListTextStyles(parent: TextStyleNode) : TextStyleNode(parent) {
        override fun getStyleKey(): String = "lists"

        val filteringBar = FilteringBarCallbacks(this)

        /** The empty page's "emptyTitle" and "emptySubtitle". */
        val emptyText: EmptyTextStyle
            get() = EmptyTextStyle(
                resolve("emptyTitle", ResolvedTextStyle.TextStyleType.titleM),
                resolve("emptySubtitle", ResolvedTextStyle.TextStyleType.bodyM),
            )

    }
}
