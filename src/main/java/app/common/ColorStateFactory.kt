package app.common

import android.content.res.ColorStateList

/** Colour state lists of checkable views. */
object ColorStateFactory {
    /** [checked] while the view is checked, else [unchecked]. */
    @JvmStatic
    fun create(unchecked: Int, checked: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(checked, unchecked),
    )
}
