package widgettypes

import android.content.Context
import app.banner.BannerWidgetView
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.BannerWidgetParameters

/**
 * The banner widget: a title, an optional subtitle and an optional button whose tap opens its
 * route link and is tracked.
 */
class BannerWidget : DecodingWidgetFactory<BannerWidgetParameters>(key, BannerWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = BannerWidgetView(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Banner", 1)
    }
}
