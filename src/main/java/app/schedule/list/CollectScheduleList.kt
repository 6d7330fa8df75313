package app.schedule.list

import android.view.View

internal suspend fun ScheduleListFragment.collectScheduleList(): Unit = viewModel().scheduleList.collect { state ->
    when (state) {
        null -> binding().scheduleList.visibility = View.INVISIBLE
        else -> {
            binding().scheduleList.visibility = View.VISIBLE

            val scheduleAdapter = adapter.value
            val scheduleSearchAction = { binding().scheduleList.scrollToPosition(viewModel().scrollPosition(state.items)) }
            val items = state.items
            val currentList = scheduleAdapter.currentList

            // The list only counts as unchanged when both lists hold the same items
            val listChanged = if (currentList.isNotEmpty() && items.isNotEmpty() && currentList.size == items.size) {
                val remaining = currentList.toMutableList()
                // An item without an equal entry left marks a change; remove drops one equal
                // entry.
                items.any { item -> !remaining.remove(item) }
            } else {
                // Empty or differently sized lists always count as changed.
                true
            }

            // Search runs once the diff is applied, and only on change.
            scheduleAdapter.submitList(items) {
                if (listChanged) scheduleSearchAction()
            }
        }
    }
}
