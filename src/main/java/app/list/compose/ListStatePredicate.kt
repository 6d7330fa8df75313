package app.list.compose

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * A reading of the list's grid state, as the list's effects follow it in a snapshot flow. Kind 3:
 * whether the grid shows its top (it can't scroll back).
 */
class ListStatePredicate(private val listState: LazyGridState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        3 -> !listState.canScrollBackward
        else -> throw IllegalArgumentException("No list state reading of kind $kind")
    }
}
