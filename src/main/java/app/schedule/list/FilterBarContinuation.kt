/*
 * Redraws the filter toolbar with a freshly built filter model on every filter update the view
 * model emits.
 */
package app.schedule.list

import kotlinx.coroutines.CoroutineScope

internal suspend fun ScheduleListFragment.setupFilterBar(scope: CoroutineScope) =
    viewModel().filterUpdates.collect {
        binding.filterToolBar.update(
            filter = viewModel().filterBarModel(this@setupFilterBar)
        )
    }
