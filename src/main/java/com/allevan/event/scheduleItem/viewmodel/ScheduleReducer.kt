package com.allevan.event.scheduleItem.viewmodel

import app.analytics.EventContributor
import app.schedule.datepicker.DayPickerTapEvent
import app.schedule2.InterestsUpdatedFlow
import app.schedule2.MyScheduleIdsReducer
import app.schedule2.ScheduleFilter
import app.schedule2.ScheduleQuery
import app.schedule2.ScheduleQueryException
import architecture.Effect
import architecture.NoEffect
import architecture.Reducer
import architecture.ReducerResult
import effects.MergedEffect
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.interests.integration.IntegratedInterestsData
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.topbar.TopBarState
import event.reminder.ReminderHandler
import items.Identifiable
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import localization.LocalizationService2
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import timezone.TimeZoneSource

/**
 * The schedule screen's reducer. The screen's arrival loads the event's schedule items that the
 * filtering lets through (the user's schedule or interests only when those filters are on); the
 * items loaded give the date picker's days (in the event's time zone) and the selected day's rows
 * of the list or of the timeline. The user's taps change the day, the view and the filters, and
 * add items to or remove them from the user's schedule; a tap on an item, the search or the
 * reminders button leads to its screen. The "my interests" filter keeps the items tagged with a tag
 * of one of the user's interests ([myInterests], their ids; [interests], the content's interests).
 */
class ScheduleReducer(
    internal val repository: ScheduleRepository,
    internal val zoneProvider: TimeZoneSource,
    private val filteringHandler: FilteringHandler,
    private val mySchedule: MyScheduleFilter<Long>,
    private val layoutData: ScheduleLayoutData,
    private val localization: LocalizationService2,
    private val navigator: RouteNavigator,
    private val reminders: ReminderHandler,
    private val myInterests: Flow<Set<String>> = emptyFlow(),
    private val interests: InterestsConfigurationHolder = InterestsConfigurationHolder(),
    private val track: (EventContributor) -> Unit,
) : Reducer<ScheduleState, ScheduleAction> {

    override fun reduce(state: ScheduleState, action: ScheduleAction): ReducerResult<ScheduleState, ScheduleAction> =
        when (action) {
            is ScheduleAction.ScreenLoaded -> {
                val loaded = state.copy(
                    layout = action.layout,
                    zone = zoneProvider.current(),
                    selectedView = layoutData.selectedView ?: state.selectedView,
                    myScheduleIds = mySchedule.getIds(),
                    // The first arrival turns the "my interests" filter on when the params ask for it.
                    selectedSchedule = if (state.layout == null && integratedInterests?.activeOnLoad == true) state.selectedSchedule + SelectedSchedule.MyInterests else state.selectedSchedule,
                )
                val shown = loaded.copy(header = loaded.header.copy(topBar = topBar(loaded)))
                // The first arrival also follows the user's schedule and interests, for as long as the store lives.
                if (state.layout != null) {
                    result(shown, ScheduleAction.LoadContent(false))
                } else {
                    val following = MergedEffect<ScheduleAction>(Effect { flow<ScheduleAction> { mySchedule.observe().collect(MyScheduleIdsReducer(this)) } }, Effect { InterestsUpdatedFlow(myInterests) })
                    ReducerResult(shown, MergedEffect<ScheduleAction>(Effect { flowOf(ScheduleAction.LoadContent(false)) }, following))
                }
            }
            is ScheduleAction.LoadContent, ScheduleAction.LoadItems -> ReducerResult(state, load(state))
            is ScheduleAction.LoadedItemsFromDatabase -> show(state.copy(items = action.items))
            ScheduleAction.LoadDatePicker -> show(state)
            is ScheduleAction.InterestsUpdated -> {
                currentInterests = action.interests
                val updated = state.copy(interests = action.interests)
                // The interests only change what is loaded while the "my interests" filter is on.
                if (state.filters.contains(ScheduleFilter.MyInterests)) ReducerResult(updated, load(updated)) else result(updated)
            }
            is ScheduleAction.MyScheduleIdsUpdated -> {
                show(state.copy(myScheduleIds = action.ids))
            }
            is ScheduleAction.User.TappedDay -> {
                track(DayPickerTapEvent(layoutData.analytics.screenName, action.date))
                show(select(state, action.date))
            }
            is ScheduleAction.User.TappedNext -> show(select(state, action.date))
            is ScheduleAction.User.ViewSelected -> show(state.copy(selectedView = action.selectedView))
            is ScheduleAction.User.TappedMySchedule -> toggle(state, SelectedSchedule.MySchedule, action.selected)
            is ScheduleAction.User.TappedMyInterests -> toggle(state, SelectedSchedule.MyInterests, action.selected)
            is ScheduleAction.User.TappedAddToMySchedule -> effect(state) { mySchedule.add(kept(action.scheduleItemId)) }
            is ScheduleAction.User.TappedRemoveFromMySchedule -> effect(state) { mySchedule.remove(kept(action.scheduleItemId)) }
            is ScheduleAction.User.TappedScheduleItem -> effect(state) {
                val params = JsonObject(mapOf("id" to JsonPrimitive(action.scheduleItemId)))
                navigator.navigate(Route.Push(FeatureInfo(SCHEDULE_ITEM_DETAIL, params)), state.layout)
            }
            ScheduleAction.User.TappedSearch -> effect(state) {
                layoutData.search?.let { navigator.navigate(state.layout, it.onTapRouteLink) }
            }
            ScheduleAction.User.TappedScheduleReminders -> effect(state) { state.layout?.let(reminders::show) }
            // The params' editMyInterests, when it is a route link, leads to the interests' editing.
            ScheduleAction.User.TappedEditMyInterests -> effect(state) {
                (layoutData.editMyInterests as? JsonPrimitive)?.contentOrNull?.let { navigator.navigate(state.layout, it) }
            }
        }

    /** The query of the items to load: the filtering's predicate, and the interests' tags with that filter on. */
    internal fun buildQuery(myInterests: Boolean): ScheduleQuery =
        ScheduleQuery(filteringHandler, if (myInterests) interestTags(currentInterests.orEmpty()) else null)

    /** The tags of the content's interests whose ids are among [ids]. */
    private fun interestTags(ids: Set<String>): Set<String> =
        interests.config.value?.interests.orEmpty().filter { it.id in ids }.flatMap { it.tags }.toSet()

    private var currentInterests: Set<String>? = null

    /** Each time slot of the schedule items that [query] lets through. */
    internal fun ScheduleRepository.getItems(query: ScheduleQuery): Flow<TimedScheduleItem> = flow {
        val items = try {
            items(query.filtering.predicateFlow().first()).filter { item ->
                val interests = query.interests
                interests == null || item.tagIds.any { it in interests }
            }
        } catch (e: IllegalStateException) {
            throw ScheduleQueryException("The schedule items could not be read", e)
        }
        getTimedScheduleItems(items.map { it.id }).first().forEach { emit(it) }
    }

    /** The time slots in order of their day in [zone], then of start; a time slot given twice counts once. */
    internal fun mergeSchedules(items: List<TimedScheduleItem>, zone: ZoneId): List<TimedScheduleItem> =
        items
            .distinctBy { it.timeSlot.id to it.scheduleItem.id }
            .sortedWith(compareBy({ day(it, zone) }, { it.timeSlot }))

    /** The time slots with their start and end in [zone]. */
    internal fun toTimedItems(items: List<TimedScheduleItem>, zone: ZoneId): List<TimedScheduleItem> = items.map {
        it.copy(
            timeSlot = it.timeSlot.copy(
                startDate = it.timeSlot.startDate?.withZoneSameInstant(zone),
                endDate = it.timeSlot.endDate?.withZoneSameInstant(zone),
            ),
        )
    }

    private fun load(state: ScheduleState): Effect<ScheduleAction> {
        val loader = loadedItemsFromDatabase(state)
        return Effect { flow { emit(loader()) } }
    }

    private fun toggle(state: ScheduleState, filter: SelectedSchedule, selected: Boolean): ReducerResult<ScheduleState, ScheduleAction> {
        val filters = if (selected) state.selectedSchedule + filter else state.selectedSchedule - filter
        val updated = state.copy(selectedSchedule = filters)
        return ReducerResult(updated.copy(header = updated.header.copy(topBar = topBar(updated))), load(updated))
    }

    private fun select(state: ScheduleState, date: ZonedDateTime): ScheduleState {
        val picker = state.header.datePicker ?: return state
        return state.copy(header = state.header.copy(datePicker = picker.copy(selectedDate = date)))
    }

    /** The date picker's days and the selected day's list or timeline, from the items loaded. */
    private fun show(state: ScheduleState): ReducerResult<ScheduleState, ScheduleAction> {
        val zone = state.zone
        val days = state.items.map { day(it, zone) }.distinct().sorted()
        val previous = state.header.datePicker?.selectedDate?.withZoneSameInstant(zone)?.toLocalDate()
        val today = LocalDate.now(zone)
        val selectedDay = previous?.takeIf { it in days } ?: days.firstOrNull { !it.isBefore(today) } ?: days.firstOrNull() ?: today
        val displayMode = layoutData.displayMode
        val datePicker = DatePickerState(days.map { it.atStartOfDay(zone) }, selectedDay.atStartOfDay(zone), displayMode)
        val shown = state.items.filter { item ->
            val day = day(item, zone)
            // With the "my schedule" filter on, only the user's items are shown.
            if (state.isMyScheduleSelected && item.scheduleItem.id !in state.myScheduleIds) return@filter false
            if (displayMode == DisplayMode.MONTHLY) day.month == selectedDay.month && day.year == selectedDay.year else day == selectedDay
        }
        val screenName = layoutData.analytics.screenName
        // With the "my interests" filter on, the interests' empty page; with the "my schedule" one,
        // the favourites'; else the screen's own.
        val emptyPage = integratedInterests?.emptyPage?.takeIf { SelectedSchedule.MyInterests in state.filters }
            ?: favoriteConfig?.emptyPage?.takeIf { state.isMyScheduleSelected }
        val title = emptyPage?.title ?: layoutData.title.orEmpty()
        val subtitle = emptyPage?.subtitle ?: layoutData.subtitle.orEmpty()
        val image = emptyPage?.image ?: layoutData.imageName
        val widgets = emptyPage?.topWidgetCollection
        // Only the selected view is built; the other is left empty (null).
        var list: ScheduleListState? = null
        var timeline: ScheduleTimelineState? = null
        when (state.selectedView) {
            SelectedView.List -> list = if (shown.isEmpty()) {
                ScheduleListState.EmptyScheduleState(title, subtitle, image, widgets, screenName)
            } else {
                ScheduleListState.Content2(ArrayList(rows(shown, days, selectedDay, state.myScheduleIds, zone, displayMode)))
            }
            SelectedView.Timeline -> timeline = if (shown.isEmpty()) {
                ScheduleTimelineState.EmptyTimelineState(title, subtitle, image, widgets, screenName)
            } else {
                ScheduleTimelineState.Content(shown.map { event(it, state.myScheduleIds) })
            }
        }
        return result(state.copy(header = state.header.copy(datePicker = datePicker), list = list, timeline = timeline))
    }

    private fun rows(
        items: List<TimedScheduleItem>,
        days: List<LocalDate>,
        selectedDay: LocalDate,
        kept: Set<Long>,
        zone: ZoneId,
        displayMode: DisplayMode,
    ): List<ScheduleListItem> {
        val rows = mutableListOf<ScheduleListItem>()
        var lastDay: LocalDate? = null
        for (item in items) {
            val day = day(item, zone)
            // A month shows each day under its header.
            if (displayMode == DisplayMode.MONTHLY && day != lastDay) {
                rows.add(ScheduleListItem.HeaderItem.DayHeaderItem(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(day)))
            }
            lastDay = day
            val stage = item.stage
            rows.add(
                ScheduleListItem.ScheduleItem2(
                    item.scheduleItem.id,
                    localize(item.scheduleItem.title),
                    item.timeSlot,
                    stage?.id,
                    stage?.name?.let(::localize),
                    stage?.order,
                    item.scheduleItem.imageUrls.firstOrNull(),
                    item.scheduleItem.id in kept,
                    item.timeSlot.endDate == null,
                ),
            )
        }
        // A day (or month) followed by another ends on the button that selects the next one.
        val next = days.firstOrNull { if (displayMode == DisplayMode.MONTHLY) it.withDayOfMonth(1).isAfter(selectedDay.withDayOfMonth(1)) else it.isAfter(selectedDay) }
        if (next != null) {
            val nextDate = next.atStartOfDay(zone)
            rows.add(ScheduleListItem.NextDateButton(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(nextDate), nextDate))
        }
        return rows
    }

    private fun event(item: TimedScheduleItem, kept: Set<Long>): TimelineAdapter.EventInfo {
        val start = item.timeSlot.startDate ?: item.timeSlot.dayOfEvent
        return TimelineAdapter.EventInfo(
            scheduleItemId = item.scheduleItem.id,
            title = localize(item.scheduleItem.title),
            start = start,
            end = item.timeSlot.endDate,
            stageId = item.stage?.id?.toString(),
            stageName = item.stage?.name?.let(::localize),
            stageOrder = item.stage?.order,
            isSelected = item.scheduleItem.id in kept,
        )
    }

    /** The buttons of the top bar: the search, the reminders and the "my schedule" and "my interests" filters, as the screen offers them. */
    private fun topBar(state: ScheduleState): TopBarState<ScheduleAction> {
        val buttons = mutableListOf<TopBarState.TopBarButton<ScheduleAction>>()
        layoutData.search?.let {
            buttons.add(TopBarState.TopBarButton("search", null, localization.localize("event.schedule.search"), ScheduleAction.User.TappedSearch))
        }
        layoutData.reminders?.let {
            buttons.add(TopBarState.TopBarButton("reminders", null, localization.localize("event.reminders.title"), ScheduleAction.User.TappedScheduleReminders))
        }
        favoriteConfig?.filteringButton?.let { filtering ->
            val selected = state.isMyScheduleSelected
            val button = if (selected) filtering.selected else filtering.unselected
            buttons.add(TopBarState.TopBarButton(button.icon.orEmpty(), null, localize(button.accessibilityLabel), ScheduleAction.User.TappedMySchedule(!selected)))
        }
        integratedInterests?.filteringButton?.let { filtering ->
            val selected = SelectedSchedule.MyInterests in state.filters
            val button = if (selected) filtering.selected else filtering.unselected
            buttons.add(TopBarState.TopBarButton(button.icon.orEmpty(), null, localize(button.accessibilityLabel), ScheduleAction.User.TappedMyInterests(!selected)))
        }
        return TopBarState(buttons)
    }

    private fun day(item: TimedScheduleItem, zone: ZoneId): LocalDate =
        (item.timeSlot.startDate ?: item.timeSlot.dayOfEvent).withZoneSameInstant(zone).toLocalDate()

    /** The favourites' configuration the screen's params give: its "my schedule" button and empty page. */
    private val favoriteConfig: FavoriteConfig? by lazy {
        layoutData.favoriteConfig?.let { Json { ignoreUnknownKeys = true }.decodeFromJsonElement(FavoriteConfig.serializer(), it) }
    }

    /** The "my interests" filter the screen's params give: its button, its empty page and whether it starts on. */
    private val integratedInterests: IntegratedInterestsData? by lazy {
        layoutData.integratedInterests?.let { Json { ignoreUnknownKeys = true }.decodeFromJsonElement(IntegratedInterestsData.serializer(), it) }
    }

    private fun localize(key: String): String = localization.localize(key) ?: key

    private fun kept(id: Long) = object : Identifiable {
        override val itemId: Any = id
    }

    private fun result(state: ScheduleState, vararg actions: ScheduleAction): ReducerResult<ScheduleState, ScheduleAction> =
        ReducerResult(state, if (actions.isEmpty()) NoEffect else Effect { actions.toList().asFlow() })

    /** The state unchanged, with [work] done as its effect. */
    private fun effect(state: ScheduleState, work: () -> Unit): ReducerResult<ScheduleState, ScheduleAction> =
        ReducerResult(state, Effect { work(); emptyFlow() })

    companion object {
        val SCHEDULE_ITEM_DETAIL = FeatureKey("Event.ScheduleItemDetail", 1)
    }
}

/** The time zone the schedule shows its days and times in. */
internal fun TimeZoneSource.current(): ZoneId = zoneId
