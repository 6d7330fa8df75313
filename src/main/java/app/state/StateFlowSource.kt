package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The values of [source] as a plain flow: the current one first, then each change.
 */
class StateFlowSource<T>(source: StateFlow<T>) : Flow<T> by source
