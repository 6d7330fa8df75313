package theme

import android.content.res.ColorStateList
import app.di.locator.ServiceLocator
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.Color

/**
 * The colours of the schedule's date pickers, each found in the content's colour overrides under
 * `datePicker` (the pickers' background and the days' text) or `datePickerButton` (a day's card),
 * `oneDayDatePicker` (the full date of a one-day event), else the default beside it.
 */
object AppColors {
    val current: Theme
        get() = Theme

    object Theme {
        val components: Components
            get() = Components

        val colors: Components
            get() = Components

        /** The colours of the one-day picker. */
        val definitionsSet = ColorKeys("oneDayDatePicker")
    }

    object Components {
        /** The days' text: the accent once checked, else the label colour. */
        val primary = StateColors(
            ColorKeys("datePicker"),
            Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
            Color(0xFF007AFF.toInt(), 0xFF0A84FF.toInt()),
        )

        /** The day cards' colours. */
        val colorSet = ColorKeys("datePickerButton")

        fun background(): Int = backgroundColor()

        /** The pickers' background. */
        fun backgroundColor(): Int =
            ColorResolver.resolveColor(ServiceLocator.container, ColorKeys("datePicker").lookup("background"), Color(0xFFFFFFFF.toInt(), 0xFF1C1C1E.toInt()))
    }

    /** The override paths of the colours under [key]. */
    class ColorKeys(private val key: String) {
        fun lookup(name: String): ArrayList<String> = arrayListOf(key, name)
    }

    /** A text colour that follows its view's checked state. */
    class StateColors(private val keys: ColorKeys, private val normal: Color, private val checked: Color) {
        fun textColors(): ColorStateList {
            val container = ServiceLocator.container
            return ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(
                    ColorResolver.resolveColor(container, keys.lookup("checkedText"), checked),
                    ColorResolver.resolveColor(container, keys.lookup("text"), normal),
                ),
            )
        }
    }
}
