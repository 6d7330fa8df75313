package resolvers

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import configuration.WidgetCollectionConfigurationHolder

/**
 * Finds a widget collection of the content by its identifier.
 */
class WidgetCollectionResolver(private val holder: WidgetCollectionConfigurationHolder) {
    fun resolve(identifier: String): WidgetCollectionConfiguration.Instance? =
        holder.config.value?.instances?.get(identifier)
}
