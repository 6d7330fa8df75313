package configuration

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The widget collections the content gives, null while it gives none.
 */
class WidgetCollectionConfigurationHolder {
    val config = MutableStateFlow<WidgetCollectionConfiguration?>(null)
}
