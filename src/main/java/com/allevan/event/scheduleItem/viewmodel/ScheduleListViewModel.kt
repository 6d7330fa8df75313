package com.allevan.event.scheduleItem.viewmodel

import app.store.Store
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import app.conditions.ConditionSetEvaluator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import timezone.TimeZoneSource
import localization.LocalizationService2
import filtering.FilteringModel
import layout.Layout
import conditions.ConditionParameter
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
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.schedule2.DatePickerFlow
import app.schedule2.EmptyStateFlow
import app.schedule2.Interest
import app.schedule2.InterestsFlow
import app.list.favorites.WrappingFlow
import app.source.SourceProvider
import app.store.ActionStore
import app.util.unwrap
import com.allevan.interfacekit.empty.EmptyState
import filtering.build
import filtering.id
import filtering.predicateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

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
  @Suppress("UNCHECKED_CAST")
  val timelineState =
      (WrappingFlow(scope.state, 1) as Flow<ScheduleTimelineState.Content?>).stateIn(coroutineScope, SharingStarted.Lazily, null)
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
      val end = (it as? ScheduleListItem.ScheduleItem2)?.timeSlot?.endDate
      end != null && end.isAfter(now)
    }

    // indexOfFirst gives -1 when no item ends after now, which makes this 0. Example: items end at
    // 9:00, 10:00 and 11:00 and it is 10:30, so index is 2 and the result is 1.
    return max(0, index - 1)
  }

  /** The store, to which the screen dispatches its actions. */
  val actions: ActionStore<ScheduleState, ScheduleAction>
    get() = scope

  val dispatcher: ActionStore<ScheduleState, ScheduleAction>
    get() = scope

  /** Each event database the content publishes; the items are loaded again from each. */
  val flow: Flow<*> = (unwrap(ServiceLocator.container.resolve(SourceProvider::class, Unit, BindingParams())) as SourceProvider).getSource()

  /** The list's rows while the list is the selected view, else null. */
  @Suppress("UNCHECKED_CAST")
  val scheduleList: StateFlow<ScheduleListState.Content2?> =
      (WrappingFlow(scope.state, 0) as Flow<ScheduleListState.Content2?>).stateIn(coroutineScope, SharingStarted.Eagerly, null)

  /** The date picker's days and selected day. */
  val datePickerState: Flow<DatePickerState> = DatePickerFlow(scope.state)

  /** The selected view's empty state while it has nothing to show, else null. */
  val emptyState: Flow<EmptyState?> = EmptyStateFlow(scope.state)

  /** The user's interests as the state holds them. */
  val interests: Flow<Set<Interest>?> = InterestsFlow(scope.state)

  /** What the empty state's widgets are evaluated against. */
  val trackingScreen: ConditionSetEvaluator
    get() = conditionEvaluator

  val selectedSchedule: Flow<Set<SelectedSchedule>>
    get() = selectedSchedules

  private var filteringModel: FilteringModel? = null

  /** The filtering bar's model, as the screen last built it. */
  val filtering: FilteringModel
    get() = filteringModel ?: filteringHandler.build(null, layoutData.filtering.id)

  /** The position the list scrolls to: the item on now, or just before it. */
  @JvmName("getScrollPosition")
  fun scrollPosition(list: List<ScheduleListItem>): Int = findCurrentIndex(list)

  /** The filtering bar's model over [layout], kept as the screen's filtering. */
  fun filterBarModel(layout: Layout): FilteringModel = buildFilters(layout).also { filteringModel = it }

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
