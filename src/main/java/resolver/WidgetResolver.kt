package resolver

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.list.ui.ListScreenState
import app.util.unwrap
import app.widgets3.WidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import conditions.ConditionParameter
import widgets.index.WidgetGenerator

/**
 * Turns a collection's widgets into what shows them, through the widget factory bound under each
 * widget's key.
 */
class WidgetResolver(private val resolver: BindingResolver) {
    fun factory(key: WidgetCollectionConfiguration.Instance.WidgetKey): WidgetFactory =
        unwrap(resolver.resolve(WidgetFactory::class, key, BindingParams())) as WidgetFactory

    /** The widget's parameters, as its factory reads them from the configuration. */
    fun resolve(info: WidgetCollectionConfiguration.Instance.WidgetInfo): ConditionParameter<*> =
        factory(info.key).parseParams(info.params)

    /** The widget as a cell of the list [origin] of the screen [screenName]. */
    fun parse(info: WidgetCollectionConfiguration.Instance.WidgetInfo, screenName: String, origin: ListScreenState): WidgetGenerator =
        factory(info.key).parseWidgetData(info.params, screenName, origin)
}
