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

    /**
     * The colours of the main screens (widget collections, lists): the content's overrides under
     * "main", else the default background and black text by day, white at night.
     */
    @JvmStatic
    val main: ColorScheme
        get() = ColorScheme("main", defaults().background.primary, Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt()))

    /**
     * The colours of the full-screen media screen: the content's overrides under
     * "fullScreenMedia", else black behind the media and white controls.
     */
    @JvmStatic
    val fullScreenMedia: ColorScheme
        get() = ColorScheme("fullScreenMedia", Color(0xFF000000.toInt(), null), Color(0xFFFFFFFF.toInt(), null))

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
