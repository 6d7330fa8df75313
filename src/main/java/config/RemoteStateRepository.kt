package config

import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The current project's core configuration, null until a content is applied.
 */
class RemoteStateRepository {
    val state: MutableStateFlow<CoreConfiguration?> = MutableStateFlow(null)

    val configFlow: StateFlow<CoreConfiguration?>
        get() = state

    val configState: StateFlow<CoreConfiguration?>
        get() = state
}
