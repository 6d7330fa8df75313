package app.common

import android.content.res.ColorStateList

/** Colour state lists of checkable views. */
object ColorStateFactory {
    /** [checked] while the view is checked, else [unchecked]. */
    @JvmStatic
    fun create(unchecked: Int, checked: Int): ColorStateList = twoStateList(android.R.attr.state_checked, checked, unchecked)
}

/** [on] while the view is in [state], else [off]. */
internal fun twoStateList(state: Int, on: Int, off: Int): ColorStateList =
    ColorStateList(arrayOf(intArrayOf(state), intArrayOf()), intArrayOf(on, off))
