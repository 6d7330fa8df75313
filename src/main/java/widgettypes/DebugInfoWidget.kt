package widgettypes

import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.DebugInfoWidgetParameters
import logout.ui.Feature

/** The debug info widget: kept values by their keys, and a route opened by a sequence of taps. */
class DebugInfoWidget : DecodingWidgetFactory<DebugInfoWidgetParameters>(key, DebugInfoWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = Feature(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.DebugInfo", 1)
    }
}
