package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.viewmodel.ViewState.HeaderState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import layout.Layout
import conditions.ConditionParameter
import java.time.ZoneId
import java.time.ZonedDateTime
import com.allevan.interfacekit.topbar.TopBarState

@Serializable
data class ScheduleState(
    @Transient val layout: Layout? = null,
    @Transient val items: List<TimedScheduleItem> = emptyList(),
    val selectedSchedule: Set<SelectedSchedule> = emptySet(),
    val selectedView: SelectedView = SelectedView.List,
    val header: HeaderState = HeaderState(null, null),
    @Transient val list: ScheduleListState? = null,
    @Transient val timeline: TimelineState? = null,
    /** The ids of the user's interests, once known; the "my interests" filter keeps the items tagged with one of their tags. */
    @Transient val interests: Set<String>? = null,
    /** The ids of the items in the user's schedule. */
    @Transient val myScheduleIds: Set<Long> = emptySet(),
    /** The time zone the days and times are shown in. */
    @Transient val zone: ZoneId = ZoneId.systemDefault(),
) : ConditionParameter<ScheduleState> {

  override fun serializer(): KSerializer<ScheduleState> = Companion.serializer()

  val isMyScheduleSelected: Boolean
    get() = selectedSchedule.contains(SelectedSchedule.MySchedule)

  /** The filters the user selected on the schedule. */
  val filters: Set<SelectedSchedule>
    get() = selectedSchedule

  val listState: ScheduleListState?
    get() = list

  val timelineState: TimelineState?
    get() = timeline

  /** The header as the screen shows it: its date picker has no day until the items are loaded. */
  val viewState: ShownHeader
    get() = ShownHeader(header.topBar, header.datePicker ?: DatePickerState(selectedDate = ZonedDateTime.now(zone), displayMode = DisplayMode.DAILY))

  class ShownHeader(val topBar: TopBarState<ScheduleAction>?, val datePicker: DatePickerState)
}
