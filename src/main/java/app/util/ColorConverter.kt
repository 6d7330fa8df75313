package app.util

import android.content.Context
import android.content.res.Configuration
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import com.allevan.interfacekit.color.Color

/**
 * A theme colour as the colour int of the app's current day or night mode; a colour without a
 * night value keeps its day value at night.
 */
object ColorConverter {
    @JvmStatic
    fun toColorInt(color: Color): Int = if (isNightMode()) color.dark ?: color.light else color.light

    @JvmStatic
    fun isNightMode(): Boolean {
        val context = unwrap(ServiceLocator.container.resolve(Context::class, Unit, BindingParams())) as Context
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
