package textstyles

import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/**
 * The text styles of the schedule's date pickers, under `scheduleItem` in the content's text
 * styles: a day's button (`datePickerButton`, `checked` or `unchecked`) and the one-day picker's
 * date (`oneDayDatePicker`).
 */
object AppTextStyles {
    val current: AppTextStyles
        get() = this

    val scheduleItem = ScheduleItemStyles

    object ScheduleItemStyles : Node(TextStyles, "scheduleItem") {
        val datePickerButton = ButtonStyles(this)
        val oneDayDatePicker = Node(this, "oneDayDatePicker")
    }

    class ButtonStyles(parent: TextStyleNode) : Node(parent, "datePickerButton") {
        val checked = Node(this, "checked")
        val unchecked = Node(this, "unchecked")
    }

    open class Node(parent: TextStyleNode, private val key: String) : TextStyleNode(parent) {
        override fun getStyleKey(): String = key

        /** The style of the text [name], [preset] unless the content overrides it. */
        fun style(name: String, preset: ResolvedTextStyle.TextStyleType): ResolvedTextStyle = resolve(name, preset)
    }
}
