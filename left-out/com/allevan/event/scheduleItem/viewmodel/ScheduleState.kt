package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.viewmodel.ViewState.HeaderState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import layout.Layout
import parameters.ConditionParameter

@Serializable
data class ScheduleState(
    @Transient val layout: Layout? = null,
    @Transient val items: List<TimedScheduleItem> = emptyList(),
    val selectedSchedule: Set<SelectedSchedule> = emptySet(),
    val selectedView: SelectedView = SelectedView.List,
    val header: HeaderState = HeaderState(null, null),
    @Transient val list: ScheduleListState? = null,
    @Transient val timeline: TimelineState? = null,
) : ConditionParameter<ScheduleState> {

  override fun serializer(): KSerializer<ScheduleState> = Companion.serializer()

  val isMyScheduleSelected: Boolean
    get() = selectedSchedule.contains(SelectedSchedule.MySchedule)
}
