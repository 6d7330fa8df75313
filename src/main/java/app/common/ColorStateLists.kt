package app.common

import android.content.res.ColorStateList

/** Colour state lists of the theme's selectable colours. */
object ColorStateLists {
    /** [selected] for a selected view, else [normal]. */
    @JvmStatic
    fun create(normal: Int, selected: Int): ColorStateList = twoStateList(android.R.attr.state_selected, selected, normal)
}
