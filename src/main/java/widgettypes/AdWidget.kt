package widgettypes

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import app.cardad.CardAdView
import app.list.ui.ListScreenState
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.CardAdWidgetLayoutParameters
import kotlinx.serialization.json.JsonElement
import metrics.MetricsListener
import unnamed.CardAdWidgetContent
import widgets.index.WidgetGenerator

/**
 * The card ad widget: an image card whose showing is tracked as an ad impression and whose tap,
 * tracked as an ad tap, opens its link. In a list it is drawn straight in the list's Compose cell,
 * its link opening from the list's screen.
 */
class AdWidget(private val navigator: RouteNavigator, private val tracker: MetricsListener) :
    DecodingWidgetFactory<CardAdWidgetLayoutParameters>(key, CardAdWidgetLayoutParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = CardAdView(context)

    override fun parseWidgetData(json: JsonElement, screenName: String, listScreenState: ListScreenState): WidgetGenerator =
        WidgetGenerator(0, 0, composableLambdaInstance(key.hashCode(), true, CardAdWidgetContent(parseParams(json), tracker, screenName, navigator, listScreenState)))

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.CardAd", 1)
    }
}
