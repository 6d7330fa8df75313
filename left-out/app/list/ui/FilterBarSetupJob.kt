/*
 * Each time the view model's computed predicate emits, rebuilds the filtering bar state from the
 * screen and pushes it to the bar.
 */
package app.list.ui

import app.common.collectEach
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar

class FilterBarSetupJob(
    private val fragment: ListScreenState,
    private val filterBar: FilteringBar
) {
    suspend fun run() {
        fragment.viewModel.computedPredicate.collectEach {
            filterBar.update(fragment.viewModel.filterBarState(fragment))
        }
    }
}
