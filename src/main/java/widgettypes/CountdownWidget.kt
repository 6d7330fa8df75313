/*
 * Registers the countdown widget type under its key, decoding the parameters with the generated
 * serializer; each created view is a new CountdownWidgetLayout.
 */
package widgettypes

import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widget.countdown.CountdownWidgetLayout
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.CountdownWidgetParameters

/**
 * The countdown widget: the time left until a date, counting down each second.
 */
class CountdownWidget : DecodingWidgetFactory<CountdownWidgetParameters>(key, CountdownWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = CountdownWidgetLayout(context)

    companion object {
        // The name and version in collection data must match this key for the countdown factory to
        // be chosen.
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Countdown", 1)
    }
}
