/*
 * Watches ListStatePredicate with argument 3 on the grid and publishes, one emission late, whether
 * it held into atTopState, keeping the newest result in lastTopState.
 */
package app.list.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.list.compose.ListStatePredicate
import kotlin.jvm.internal.Ref

class ScrollToTopWhenInsertAtTop(
    private val listState: LazyGridState,
    private val atTopState: MutableState<Boolean>,
    private val lastTopState: Ref.BooleanRef,
) {
    suspend fun run() {
        // snapshotFlow re-reads the predicate when grid state it reads changes, emitting only
        // changed results.
        snapshotFlow(ListStatePredicate(listState, 3))
            .collect {
                // Publish the previous value, then remember the new one.
                atTopState.value = lastTopState.element
                lastTopState.element = it as Boolean
            }
    }
}
