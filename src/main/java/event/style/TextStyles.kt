package event.style

import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles as Root

/** The text styles of the event's screens. */
object TextStyles {
    /** The reminders picker's text styles, under "reminders". */
    val resolver: TextStyleNode get() = RemindersTextStyle(Root)

    class RemindersTextStyle(parent: TextStyleNode) : TextStyleNode(parent) {
        override fun getStyleKey(): String = "reminders"
    }
}
