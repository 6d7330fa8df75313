package locationconfig

import com.allevan.core.location.recipe.LocationConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The location configuration the applied content gives, null while it gives none.
 */
class LocationConfigurationHolder {
    val config: MutableStateFlow<LocationConfiguration?> = MutableStateFlow(null)
}
