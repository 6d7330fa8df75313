package widgettypes

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import app.card.CardCollectionView
import app.card.CardCollectionWidgetComposable
import app.list.ui.ListScreenState
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.CardCollectionWidgetParameters
import kotlinx.serialization.json.JsonElement
import metrics.MetricsListener
import widgets.index.WidgetGenerator

/**
 * The card collection widget: a title over a row of cards, each with its background image, icon
 * and label; a card's tap, tracked as a link tap, opens its route. In a list it is drawn straight
 * in the list's Compose cell, its taps opening routes from the list's screen.
 */
class CardCollectionWidget(private val router: RouteNavigator, private val tracker: MetricsListener) :
    DecodingWidgetFactory<CardCollectionWidgetParameters>(key, CardCollectionWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = CardCollectionView(context)

    override fun parseWidgetData(json: JsonElement, screenName: String, listScreenState: ListScreenState): WidgetGenerator =
        WidgetGenerator(0, 0, composableLambdaInstance(-1407296585, true, CardCollectionWidgetComposable(router, tracker, screenName, parseParams(json), listScreenState)))

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.CardCollection", 1)
    }
}
