package com.allevan.interfacekit.color

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color as ComposeColor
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

    /** The colours of the widgets' Compose content. */
    @JvmField
    val palette = Palette()

    /** The colours of the widgets' Compose content by widget. */
    @JvmField
    val widget = WidgetColorGroup()

    class WidgetColorGroup {
        /** Image widgets: their card's white or black by night, with a black or white outline and shadow. */
        @JvmField
        val image = WidgetColors(ColorScheme("imageWidget", Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()), Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())))
    }

    class Palette {
        /** Cards (card ads): white with black content by day, black with white content at night. */
        @JvmField
        val card = WidgetColors(ColorScheme("card", Color(0xFFFFFFFF.toInt(), 0xFF000000.toInt()), Color(0xFF000000.toInt(), 0xFFFFFFFF.toInt())))
    }

    /**
     * The colours of a kind of widget, as packed Compose colours: the content's overrides under the
     * [scheme]'s key, else its defaults.
     */
    class WidgetColors(private val scheme: ColorScheme) {
        fun background(composer: Composer): Long = ComposeColor(scheme.backgroundColor()).value.toLong()

        fun content(composer: Composer): Long = ComposeColor(scheme.foregroundColor()).value.toLong()

        /** The first of a widget's two colours: its background. */
        fun primary(composer: Composer): Long = background(composer)

        /** The second of a widget's two colours: its content's. */
        fun secondary(composer: Composer): Long = content(composer)
    }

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
