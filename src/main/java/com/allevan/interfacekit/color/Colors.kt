package com.allevan.interfacekit.color

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.interfacekit.color.repository.ColorRepository

/**
 * The default colours every screen starts from: the content's where it gives them; else a
 * transparent background (the window's shows through) and the platform's status bar icons,
 * dark by day and light at night.
 */
object Colors {
    class Defaults(
        val background: DefaultColors.Background,
        val statusBar: DefaultColors.StatusBar,
    )

    @JvmStatic
    fun defaults(): Defaults {
        val content = (unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository)
            .defaults.value
        return Defaults(
            content?.background ?: DefaultColors.Background(Color(0, null)),
            content?.statusBar ?: DefaultColors.StatusBar(
                nightStyle = DefaultColors.StatusBar.Style.LIGHT,
                dayStyle = DefaultColors.StatusBar.Style.DARK,
            ),
        )
    }
}
