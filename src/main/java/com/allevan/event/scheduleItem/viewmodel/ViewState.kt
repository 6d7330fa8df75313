package com.allevan.event.scheduleItem.viewmodel

/**
 * The parts of the schedule's state that its screen shows above the list: the header (top bar and
 * date picker) and the date picker's days.
 */
object ViewState {
    typealias HeaderState = com.allevan.event.scheduleItem.viewmodel.HeaderState

    typealias DatePickerState = com.allevan.event.scheduleItem.viewmodel.DatePickerState
}
