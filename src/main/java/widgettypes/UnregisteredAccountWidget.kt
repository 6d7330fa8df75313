package widgettypes

import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.UnregisteredAccountWidgetParameters

/**
 * The unregistered account widget: a description and a button whose tap opens its route link.
 */
class UnregisteredAccountWidget : DecodingWidgetFactory<UnregisteredAccountWidgetParameters>(key, UnregisteredAccountWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = app.account.UnregisteredAccountWidget(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.UnregisteredAccount", 1)
    }
}
