/*
 * Groups the optional top bar and date picker states of a header; each defaults to null, meaning
 * absent.
 */
package com.allevan.event.scheduleItem.viewmodel

import com.allevan.interfacekit.topbar.TopBarState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.allevan.event.scheduleItem.viewmodel.ViewState.HeaderState")
data class HeaderState(
    val topBar: TopBarState<ScheduleAction>? = null,
    val datePicker: DatePickerState? = null
)
