/*
 * Dispatches LoadItems once per flow emission, suspending until collection ends.
 */
package com.allevan.event.scheduleItem.viewmodel

suspend fun collectScheduleList(viewModel: ScheduleListViewModel) {
    viewModel.flow.collect {
        viewModel.dispatcher.dispatch(ScheduleAction.LoadItems)
    }
}
