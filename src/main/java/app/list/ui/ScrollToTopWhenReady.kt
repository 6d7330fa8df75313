/*
 * Scrolls to item 0 only when the published flag is true but the latest remembered one is false,
 * meaning the predicate just turned false.
 */
package app.list.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ScrollToTopWhenReady(
    private val lastTopState: Ref.BooleanRef,
    private val atTopState: MutableState<Boolean>,
    private val listState: LazyGridState,
) {
    suspend fun run() {
        if (!lastTopState.element && atTopState.value == true) {
            listState.scrollToItem(0)
        }
    }
}
