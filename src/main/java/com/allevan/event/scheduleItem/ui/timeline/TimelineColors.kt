package com.allevan.event.scheduleItem.ui.timeline

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.theme.SelectableColor
import app.util.unwrap
import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ThemedColor
import com.allevan.interfacekit.color.repository.ColorRepository
import factories.Factory

/**
 * The colours of the schedule's timeline, each found under `timeline` in the content's colour
 * overrides (e.g. `timeline.cursor`), else the default beside it.
 */
object TimelineColors {
    private fun path(name: String) = arrayListOf(KEY, name)

    /** The timeline's node of the colour override tree, over the theme's colours. */
    private val node by lazy {
        object : ThemedColor(unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository) {
            override fun key() = KEY
        }
    }

    /** The items (`timeline.item`): white cards (dark grey at night), light blue once in the user's schedule. */
    val item: SelectableColor by lazy {
        object : SelectableColor(node, 0) {
            override fun key() = "item"
            override fun getNormalBrush() = Factory { normal }
            override fun getNormal() = Color(0xFFFFFFFF.toInt(), 0xFF2C2C2E.toInt())
            override fun getPressed() = Color(0xFFE5E5EA.toInt(), 0xFF3A3A3C.toInt())
            override fun getSelectedBrush() = Factory { selected }
            override fun getSelected() = Color(0xFFD6E4FF.toInt(), 0xFF1C3A66.toInt())
        }
    }

    val stageLabel = path("stageLabel")
    val stageBackground = path("stageBackground")
    val header = path("header")
    val coming = path("coming")
    val past = path("past")
    val cursor = path("cursor")
    val separator = path("separator")

    val label = Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())
    val background = Color(0xFFF2F2F7.toInt(), 0xFF1C1C1E.toInt())
    val divider = Color(0xFFC7C7CC.toInt(), 0xFF48484A.toInt())
    val shade = Color(0x14000000, 0x14FFFFFF)
    val accent = Color(0xFFFF3B30.toInt(), 0xFFFF453A.toInt())

    /** The mark along an item's card. */
    val mark = Color(0xFF007AFF.toInt(), 0xFF0A84FF.toInt())

    private const val KEY = "timeline"
}
