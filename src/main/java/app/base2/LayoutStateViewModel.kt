/*
 * Holds a one-value replayed state, seeded with null for new collectors.
 */
package app.base2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class LayoutStateViewModel : ViewModel() {
    val state: MutableSharedFlow<Any?> = MutableSharedFlow<Any?>(replay = 1).apply { tryEmit(null) }
}
