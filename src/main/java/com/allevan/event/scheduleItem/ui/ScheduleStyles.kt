package com.allevan.event.scheduleItem.ui

import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBarCallbacks
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import com.allevan.interfacekit.textstyle.subsystem.TextStyles

/** The schedule's colours, under `schedule` in the content's colour overrides (its top bar's among them). */
object ScheduleColors : ColorScheme(
    "schedule",
    Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()),
    Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()),
)

/** The schedule's text styles, under `schedule` in the content's text styles: its top bar and filtering bar. */
object ScheduleTextStyles : TextStyleNode(TextStyles) {
    override fun getStyleKey(): String = "schedule"

    val filteringBar = FilteringBarCallbacks(this)
}
