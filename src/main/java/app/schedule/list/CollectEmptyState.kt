/*
 * Collects the view model's empty state, hiding the empty view while it is null and otherwise
 * showing it bound to that state.
 */
package app.schedule.list

import android.view.View

internal suspend fun ScheduleListFragment.collectEmptyState() = viewModel().emptyState.collect { state ->
    when (state) {
        null -> binding().emptyView.visibility = View.INVISIBLE
        else -> {
            binding().emptyView.visibility = View.VISIBLE
            binding().emptyView.bind(state, this, viewModel().trackingScreen)
        }
    }
}
