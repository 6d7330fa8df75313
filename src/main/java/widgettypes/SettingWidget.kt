/*
 * Registers the setting widget type under its key, decoding the parameters with the generated
 * serializer.
 */
package widgettypes

import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.SettingWidgetParameters

/**
 * The setting widget: a titled row whose tap opens its route link.
 */
class SettingWidget : DecodingWidgetFactory<SettingWidgetParameters>(key, SettingWidgetParameters.serializer()) {
    /**
     * Fully qualified because this factory's own name shadows the view class of the same simple
     * name.
     */
    override fun createWidget(context: Context): AbstractWidgetView<*> = app.widgets.SettingWidget(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Setting", 1)
    }
}
