package app.common

import android.content.res.ColorStateList

/** Colour state lists of the theme's selectable colours. */
object ColorStateLists {
    /** [selected] for a selected view, else [normal]. */
    @JvmStatic
    fun create(normal: Int, selected: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(selected, normal),
    )
}
