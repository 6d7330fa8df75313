package widgettypes

import android.content.Context
import app.buttonwidget.WidgetHost
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.ButtonWidgetParameters

/**
 * The button widget: a titled button, with an optional icon, that opens its route.
 */
class ButtonWidget : DecodingWidgetFactory<ButtonWidgetParameters>(key, ButtonWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = WidgetHost(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Button", 1)
    }
}
