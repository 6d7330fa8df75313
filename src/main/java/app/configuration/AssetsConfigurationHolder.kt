package app.configuration

import com.allevan.core.asset.recipe.AssetsConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The applied content's assets configuration, null until a content with assets is applied.
 */
class AssetsConfigurationHolder {
    val config: MutableStateFlow<AssetsConfiguration?> = MutableStateFlow(null)
}
