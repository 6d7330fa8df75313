package app.list.ui

import B.Q_2
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ScrollToTopWhenReady(
    private val lastTopState: Ref.BooleanRef,
    private val atTopState: MutableState<Boolean>,
    private val listState: Q_2,
) {
    suspend fun run() {
        // Scrolls only when the previous state was true and the latest is false.
        if (!lastTopState.element && atTopState.value == true) {
            listState.h(0)
        }
    }
}
