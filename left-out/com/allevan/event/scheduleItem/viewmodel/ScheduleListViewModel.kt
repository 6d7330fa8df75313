package com.allevan.event.scheduleItem.viewmodel

import app.store.Store
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import app.conditions.ConditionSetEvaluator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import timezone.TimeZoneSource
import app.common.LocalizationService2
import filtering.FilteringModel
import layout.Layout
import parameters.ConditionParameter
import java.time.ZonedDateTime
import androidx.lifecycle.ViewModel
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ScheduleListViewModel(
    private val scheduleSource: LocalizationService2,
    private val filteringHandler: FilteringHandler,
    private val clock: TimeZoneSource,
    private val layoutData: ScheduleLayoutData,
    private val scope: Store,
    coroutineScope: CoroutineScope,
    private val conditionEvaluator: ConditionSetEvaluator,
) : ViewModel() {

  // Emits each time the computed filtering predicate changes
  val filterUpdates =
      filteringHandler.predicateFlow.shareIn(coroutineScope, SharingStarted.Eagerly).map { Unit }

  init {
    // Every predicate change triggers a refresh for as long as coroutineScope lives. Because
    // filterUpdates is shared eagerly, the predicate flow is subscribed here from construction.
    coroutineScope.launch { filterUpdates.collect { scope.refresh() } }
  }

  /**
   * These values stay null until something collects them, because SharingStarted.Lazily starts the
   * upstream only then.
   */
  val layoutState = scope.state.map { it.layout }.stateIn(coroutineScope, SharingStarted.Lazily, null)
  val listState = scope.state.map { it.list }.stateIn(coroutineScope, SharingStarted.Lazily, null)
  val timelineState =
      scope.state.map { it.timeline }.stateIn(coroutineScope, SharingStarted.Lazily, null)
  val headerState = scope.state.map { it.header }.stateIn(coroutineScope, SharingStarted.Lazily, null)
  /**
   * distinctUntilChanged sits after shareIn, so each collector skips a consecutive equal set on
   * its own side. The shared flow has no replay, so a new collector sees only sets emitted after
   * it subscribes.
   */
  val selectedSchedules =
      scope.state
          .map { it.selectedSchedule }
          .shareIn(coroutineScope, SharingStarted.Lazily)
          .distinctUntilChanged()

  // Index of the item just before the first one whose time slot ends after now, at least 0
  fun findCurrentIndex(list: List<ScheduleListItem>): Int {
    val now = ZonedDateTime.now(clock.getZoneId())
    val index = list.indexOfFirst {
      val end = (it as? ScheduleListItem.ScheduleItem)?.timeSlot?.endDate
      end != null && end.isAfter(now)
    }

    // indexOfFirst gives -1 when no item ends after now, which makes this 0. Example: items end at
    // 9:00, 10:00 and 11:00 and it is 10:30, so index is 2 and the result is 1.
    return max(0, index - 1)
  }

  fun buildFilters(layout: Layout): FilteringModel {
    return filteringHandler.build(layout, layoutData.filtering.id)
  }

  /**
   * filteringInfo defaults to null, so it may be left out when decoding.
   */
  @Serializable
  data class SavedFiltering(
      val mode: FilteringHandler.Mode,
      val filteringInfo: FilteringInfo? = null,
  ) : ConditionParameter<SavedFiltering> {

    override fun serializer(): KSerializer<SavedFiltering> = Companion.serializer()
  }
}
