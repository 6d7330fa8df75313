package widgettypes

import android.content.Context
import app.card.CardCollectionView
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters

/**
 * The card collection widget: a title over a row of cards, each with its background image, icon
 * and label; a card's tap, tracked as a link tap, opens its route.
 */
class CardCollectionWidget : DecodingWidgetFactory<CardCollectionWidgetParameters>(key, CardCollectionWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = CardCollectionView(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.CardCollection", 1)
    }
}
