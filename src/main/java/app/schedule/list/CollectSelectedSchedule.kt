package app.schedule.list


/**
 * This function collects the selected schedule from the view model and passes the
 * position the view model computes for the current list items to the schedule list
 */
internal suspend fun ScheduleListFragment.collectSelectedSchedule() = viewModel().selectedSchedule.collect {
    // Before any list arrives, the position is computed against an empty list.
    val listItems = viewModel().scheduleList.value?.items.orEmpty()
    val position = viewModel().scrollPosition(listItems)
    binding().scheduleList.scrollToPosition(position)
}
