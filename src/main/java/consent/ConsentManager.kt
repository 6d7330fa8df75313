package consent

import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The permissions the user has given the app, re-read each time the main activity resumes.
 */
class ConsentManager : DefaultLifecycleObserver {
    private val state = MutableStateFlow<List<String>>(emptyList())
    val permissions: StateFlow<List<String>> get() = state

    fun update(permissions: List<String>) {
        state.value = permissions
    }
}
