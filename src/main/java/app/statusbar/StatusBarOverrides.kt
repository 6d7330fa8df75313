package app.statusbar

import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.color.OverrideStatusBar
import com.allevan.interfacekit.color.repository.ColorRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The status bar styles the content's colour overrides give a part of the interface.
 */
class StatusBarOverrides(private val colors: ColorRepository) {
    /** The styles overridden at [path]; either may be missing. */
    data class Override(
        val nightStyle: DefaultColors.StatusBar.Style?,
        val dayStyle: DefaultColors.StatusBar.Style?,
    )

    fun find(path: List<String>): Override? {
        val value = colors.getOverride(path) as? JsonObject ?: return null
        val styles = Json.decodeFromJsonElement(OverrideStatusBar.serializer(), value)
        return Override(nightStyle = styles.dark, dayStyle = styles.light)
    }
}
