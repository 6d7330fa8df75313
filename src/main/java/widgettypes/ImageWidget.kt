package widgettypes

import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widgets.image.ImageWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters

/**
 * The image widget: a content image in a card, its dark version by night when it has one; a tap,
 * tracked as a widget tap, opens its route.
 */
class ImageWidget : DecodingWidgetFactory<ImageWidgetParameters>(key, ImageWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = ImageWidgetView(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Image", 1)
    }
}
