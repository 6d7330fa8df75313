package app.schedule.list

import app.common.collect
import kotlinx.coroutines.CoroutineScope

/**
 * The filter bar model is rebuilt on every filterUpdates emission.
 */
internal suspend fun ScheduleListFragment.setupFilterBar(scope: CoroutineScope) =
    collect(viewModel().filterUpdates) {
        binding.filterToolBar.update(
            filter = viewModel().filterBarModel(this@setupFilterBar)
        )
    }
