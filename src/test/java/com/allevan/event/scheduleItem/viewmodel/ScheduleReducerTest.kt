/*
 * Drives `ScheduleReducer` directly, with no UI, through fakes. The repository serves three fixed
 * items: two on July 3, 2020 at 12:00 and 20:00, one on July 4 at 10:00, all on one stage in
 * Paris. The "my schedule" filter is always empty, the layout data carries a favourites empty
 * page, every localization is null and reminders do nothing. The tests feed actions to `reduce`
 * and read the date picker, list rows and top bar off the new state. The interests test also runs
 * the returned effect and feeds the first matching action it emits back into the reducer, as the
 * running loop would.
 */
package com.allevan.event.scheduleItem.viewmodel

import architecture.ReducerResult
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.event.EventTestSupport
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleFeature
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.interests.recipe.Interest
import com.allevan.interfacekit.interests.recipe.InterestsConfiguration
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import event.reminder.ReminderHandler
import items.Identifiable
import items.ItemSource
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import localization.LocalizationService2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import timezone.TimeZoneSource

/** The schedule's rules: which day is shown, the next day's button, and the "my schedule" and "my interests" filters. */
class ScheduleReducerTest {
    private val zone = ZoneId.of("Europe/Paris")
    private val stage = Stage(1, "Main stage")

    /**
     * The id is used for the schedule item and its time slot; the slot's first time is the day's
     * midnight, then a start at `hour` and an end one hour later, so `hour` 23 would ask for hour
     * 24 and `ZonedDateTime.of` would throw.
     */
    private fun item(id: Long, day: Int, hour: Int, tag: String = "") = TimedScheduleItem(
        ScheduleItem(id, id, 1, "Item $id", tagIds = listOf(tag)),
        TimeSlot(id, id, ZonedDateTime.of(2020, 7, day, 0, 0, 0, 0, zone), ZonedDateTime.of(2020, 7, day, hour, 0, 0, 0, zone), ZonedDateTime.of(2020, 7, day, hour + 1, 0, 0, 0, zone)),
        stage,
    )

    /**
     * Item 1 is food on the 3rd at 12:00, item 2 is jazz on the 3rd at 20:00, and item 3 is food
     * on the 4th at 10:00.
     */
    private val items = listOf(item(1, 3, 12, "food"), item(2, 3, 20, "jazz"), item(3, 4, 10, "food"))

    /**
     * With the defaults there are no integrated interests and the user's interests flow emits
     * nothing.
     */
    private fun reducer(
        integratedInterests: String? = null,
        myInterests: Flow<Set<String>> = emptyFlow(),
        interests: InterestsConfigurationHolder = InterestsConfigurationHolder(),
    ) = ScheduleReducer(
        object : ScheduleRepository {
            // Ids with no matching item are dropped rather than failing.
            override fun getTimedScheduleItems(ids: List<Long>): Flow<List<TimedScheduleItem>> = flowOf(items.filter { it.scheduleItem.id in ids })
            // The predicate is ignored; all three schedule items come back every time.
            override suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?) = items.map { it.scheduleItem }
            // These three flows complete without emitting.
            override fun getTimedScheduleItemsOfActivity(activityId: Long) = emptyFlow<List<TimedScheduleItem>>()
            override fun getScheduleItem(id: Long) = emptyFlow<ScheduleItem?>()
            override fun getScheduleItemsOfActivity(activityId: Long) = emptyFlow<List<ScheduleItem>>()
        },
        TimeZoneSource { zone },
        FilteringHandler(FilteringHandler.Mode.DEFAULT, emptyMap()),
        object : MyScheduleFilter<Long> {
            // Stays empty; the tests push kept ids through `MyScheduleIdsUpdated` instead.
            override fun getIds(): Set<Long> = emptySet()
            override fun contains(id: Long) = false
            override fun add(item: Identifiable) = Unit
            override fun remove(item: Identifiable) = Unit
            override fun observe(): Flow<Set<Long>> = MutableStateFlow(emptySet())
            // Throws if the reducer ever asks for it, so any such call would fail the test.
            override fun itemSource(): ItemSource<*> = throw UnsupportedOperationException()
        },
        ScheduleLayoutData(
            "Schedule", null, "Nothing planned", null, null, null, null, null, null, null, null,
            Json.parseToJsonElement("""{"emptyPage":{"title":"Nothing kept","subtitle":"Keep an item","image":"star"}}"""),
            integratedInterests?.let(Json::parseToJsonElement), false, DisplayMode.DAILY, null, ScreenNameAnalytics("Schedule"), RedirectionHash(ScheduleFeature.FEATURE_KEY),
        ),
        object : LocalizationService2 {
            // Every key is left unlocalized, so titles such as "Nothing kept" come through as they
            // are in the layout JSON.
            override fun localize(key: String): String? = null
        },
        EventTestSupport.Navigation(),
        object : ReminderHandler {
            override fun show(host: androidx.fragment.app.Fragment) = Unit
            override fun showIfFirstTime() = Unit
        },
        myInterests,
        interests,
    ) {}

    /**
     * The shared reducer with the default, interest-free setup.
     */
    private val reducer = reducer()

    @Test
    fun slotsOfTheSameDayAndStartWithoutEndOrWithoutStartAreTiesBothWays() {
        // The two slots below differ from their copies only by id, one without an end and one
        // without a start; each pair must compare as 0 in both directions.
        val day = ZonedDateTime.of(2020, 7, 3, 0, 0, 0, 0, zone)
        val noEnd = TimeSlot(1, 1, day, day.plusHours(12))
        val noStart = TimeSlot(2, 2, day)
        assertEquals(listOf(0, 0), listOf(noEnd.compareTo(noEnd.copy(id = 3)), noEnd.copy(id = 3).compareTo(noEnd)))
        assertEquals(listOf(0, 0), listOf(noStart.compareTo(noStart.copy(id = 4)), noStart.copy(id = 4).compareTo(noStart)))
    }

    /**
     * Casts to the content list, so a state holding the empty page throws here; the next-day
     * button becomes "next <day of month>", e.g. "next 4".
     */
    private fun ScheduleState.rows() = (list as ScheduleListState.Content2).items.map {
        when (it) {
            is ScheduleListItem.ScheduleItem2 -> it.name
            is ScheduleListItem.NextDateButton -> "next ${it.nextDate.dayOfMonth}"
            else -> it.toString()
        }
    }

    /**
     * The effect is dropped; only the new state is kept.
     */
    private fun reduce(state: ScheduleState, action: ScheduleAction) = reducer.reduce(state, action).state

    @Test
    fun theFirstDayShowsUntilAnotherIsTappedWhichReloadsKeepAndTheMyScheduleFilterShowsOnlyTheKeptItems() {
        var state = reduce(ScheduleState(zone = zone), ScheduleAction.LoadedItemsFromDatabase(items))
        // The days in order; the first day's items in order of start, then the button to the next day.
        assertEquals(listOf(3, 4), state.header.datePicker!!.dates.map { it.dayOfMonth })
        // Item 1 at 12:00 comes before item 2 at 20:00, then the button leads to the 4th.
        assertEquals(listOf("Item 1", "Item 2", "next 4"), state.rows())

        // Midnight of the 4th selects that day, whose only item is item 3.
        state = reduce(state, ScheduleAction.User.TappedDay(ZonedDateTime.of(2020, 7, 4, 0, 0, 0, 0, zone)))
        assertEquals(listOf("Item 3"), state.rows())
        // Loading the items again keeps the day the user picked.
        state = reduce(state, ScheduleAction.LoadedItemsFromDatabase(items))
        assertEquals(listOf("Item 3"), state.rows())

        // The "my schedule" filter: only the kept items, the favourites' empty page without any.
        state = reduce(state, ScheduleAction.User.TappedMySchedule(true))
        // Item 3 is kept and is on the selected day, so it stays.
        state = reduce(state, ScheduleAction.MyScheduleIdsUpdated(setOf(3)))
        assertEquals(listOf("Item 3"), state.rows())
        state = reduce(state, ScheduleAction.MyScheduleIdsUpdated(emptySet()))
        // With no kept ids, the favourites' empty page from the layout JSON replaces the list,
        // while the filter stays selected.
        val empty = state.list as ScheduleListState.EmptyScheduleState
        assertEquals("Nothing kept", empty.titleKey)
        assertTrue(state.isMyScheduleSelected)
    }

    @Test
    fun theMyInterestsFilterKeepsTheItemsTaggedByTheUsersInterestsAsTheyChange() = runBlocking {
        val userInterests = MutableStateFlow(setOf("food"))
        // The food interest maps to the "food" tag; music maps to "music" and "jazz".
        val interests = InterestsConfigurationHolder().apply {
            config.value = InterestsConfiguration(listOf(Interest("food", "Food", 1, listOf("food")), Interest("music", "Music", 2, listOf("music", "jazz"))))
        }
        // Integrated interests JSON: the heart button's two states and the empty page shown when
        // nothing matches.
        val reducer = reducer(
            """{"filteringButton":{"selected":{"icon":"heart_filled","accessibilityLabel":"All items"},
               "unselected":{"icon":"heart","accessibilityLabel":"My interests"}},
               "emptyPage":{"title":"Nothing you like","subtitle":"Pick other interests","image":"heart"}}""",
            userInterests, interests,
        )
        // The single top bar button with a heart icon, in either state; `single` throws if there
        // are none or several.
        fun ScheduleState.interestsButton() = header.topBar!!.buttons.single { it.icon!!.startsWith("heart") }
        // Runs the result's effect, waits for its first item load and reduces it, standing in for
        // the reload the reducer asks for.
        suspend fun ReducerResult<ScheduleState, ScheduleAction>.loaded() =
            reducer.reduce(state, effect.run().filterIsInstance<ScheduleAction.LoadedItemsFromDatabase>().first()).state

        // The first arrival follows the user's interests.
        val arrival = reducer.reduce(ScheduleState(zone = zone), ScheduleAction.ScreenLoaded(androidx.fragment.app.Fragment()))
        assertEquals(ScheduleAction.User.TappedMyInterests(true), arrival.state.interestsButton().onClick)
        // The effect follows the user's interests flow; the 5 s limit fails the test rather than
        // hanging if it never emits.
        val updated = withTimeout(5_000) { arrival.effect.run().filterIsInstance<ScheduleAction.InterestsUpdated>().first() }
        assertEquals(ScheduleAction.InterestsUpdated(setOf("food")), updated)
        var state = reducer.reduce(arrival.state, updated).state

        // On, the filter keeps the items tagged with the food interest's tags.
        state = reducer.reduce(state, ScheduleAction.User.TappedMyInterests(true)).loaded()
        assertEquals("All items", state.interestsButton().accessibilityLabel)
        // Item 3 is also food but falls on the 4th, so only the next-day button stands for it.
        assertEquals(listOf("Item 1", "next 4"), state.rows())
        // A change of the user's interests loads the items again.
        state = reducer.reduce(state, ScheduleAction.InterestsUpdated(setOf("music"))).loaded()
        // Music covers the "jazz" tag, so item 2 remains; no other day has a match, so there is no
        // next-day button.
        assertEquals(listOf("Item 2"), state.rows())
        state = reducer.reduce(state, ScheduleAction.InterestsUpdated(emptySet())).loaded()
        // With no interests, nothing matches and the integrated interests' empty page is shown.
        assertEquals("Nothing you like", (state.list as ScheduleListState.EmptyScheduleState).titleKey)
    }
}
