package widgettypes

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import app.list.ui.ListScreenState
import app.widget.core.AbstractWidgetView
import app.widgets.image.ImageWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.ImageWidgetParameters
import kotlinx.serialization.json.JsonElement
import metrics.MetricsListener
import unnamed.ImageWidgetContent
import widgets.index.WidgetGenerator

/**
 * The image widget: a content image in a card, its dark version by night when it has one; a tap,
 * tracked as a widget tap, opens its route. In a list it is drawn straight in the list's Compose
 * cell, its tap opening the route from the list's screen.
 */
class ImageWidget(private val navigator: RouteNavigator, private val tracker: MetricsListener) :
    DecodingWidgetFactory<ImageWidgetParameters>(key, ImageWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = ImageWidgetView(context)

    override fun parseWidgetData(json: JsonElement, screenName: String, listScreenState: ListScreenState): WidgetGenerator =
        WidgetGenerator(0, 0, composableLambdaInstance(key.hashCode(), true, ImageWidgetContent(parseParams(json), tracker, screenName, navigator, listScreenState)))

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Image", 1)
    }
}
