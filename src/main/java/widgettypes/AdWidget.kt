package widgettypes

import android.content.Context
import app.cardad.CardAdView
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters

/**
 * The card ad widget: an image card whose showing is tracked as an ad impression and whose tap,
 * tracked as an ad tap, opens its link.
 */
class AdWidget : DecodingWidgetFactory<CardAdWidgetLayoutParameters>(key, CardAdWidgetLayoutParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = CardAdView(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.CardAd", 1)
    }
}
