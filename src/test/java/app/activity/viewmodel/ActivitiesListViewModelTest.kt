/*
 * Loads the shipped content through a test container with content, storage, translation, widget
 * and activity bindings, then asks ActivitiesListViewModel for its list state. The
 * FilteringHandler starts in DEFAULT mode, filtered to the tag "music", and is then switched to
 * MY_FAVORITES, which has no predicate. Kept supplies a fixed favourite set of ids 3 and 4. The
 * rows helper turns each list item into a short string, so the sort order, the favourite marks and
 * where the widget group goes can be compared in one list.
 */
package app.activity.viewmodel

import android.app.Application
import app.activities.ActivityListItem
import app.activity.flow.ContentActivityRepository
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.files.ContentSource
import app.module.translation.TranslationBindings
import com.allevan.interfacekit.widgets.WidgetBindings
import com.allevan.event.activity.ActivityBindings
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import items.Identifiable
import items.ItemSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resolver.WidgetResolver
import schedule.MyScheduleFilter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ActivitiesListViewModelTest {
    /** The user's kept activities. */
    private class Kept(ids: Set<Long>) : MyScheduleFilter<Long> {
        /**
         * The ids live in a MutableStateFlow, so observe() returns a flow whose value getIds and
         * contains read. add and remove do nothing, so the set stays {3, 4}. itemSource throws, so
         * the test fails if the view model calls it.
         */
        val ids = MutableStateFlow(ids)
        override fun getIds() = ids.value
        override fun contains(id: Long) = id in ids.value
        override fun add(item: Identifiable) = Unit
        override fun remove(item: Identifiable) = Unit
        override fun observe() = ids
        override fun itemSource(): ItemSource<*> = throw UnsupportedOperationException()
    }

    /**
     * An activity row becomes its name, with "*" added when it is a favourite, e.g. "Workshops*".
     * A widget group becomes "widgets@" and its index.
     */
    private fun rows(items: List<ActivityListItem>) = items.map {
        when (it) {
            is ActivityListItem.ActivityRow -> "${it.name}${if (it.isFavorite) "*" else ""}"
            is ActivityListItem.WidgetGroup -> "widgets@${it.index}"
        }
    }

    @Test
    fun theShippedActivitiesAreSortedByOrderThenNameWithWidgetGroupsAndTheFavouritesMode() = runBlocking {
        val app = ContentTestSupport(ContentBindingsModule(), LocalStorageModule(), TranslationBindings(), WidgetBindings(), ActivityBindings())
        // The test waits up to 20 000 ms for the first non-null content; after that withTimeout
        // throws and the test fails.
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }
        val music = FilteringInfo(FilteringPredicate.Tag("music"))
        // DEFAULT mode filters by the music tag, while MY_FAVORITES maps to null, so that mode
        // narrows only by the kept ids.
        val handler = FilteringHandler(FilteringHandler.Mode.DEFAULT, mapOf(FilteringHandler.Mode.DEFAULT to music, FilteringHandler.Mode.MY_FAVORITES to null))
        // Locale.ENGLISH is passed to the view model along with the repository, resolver,
        // translations and kept set.
        val model = ActivitiesListViewModel(
            app.get(ContentActivityRepository::class), handler, app.get(WidgetResolver::class),
            app.get(LocalizationService2::class), Kept(setOf(3L, 4L)), Locale.ENGLISH,
        )
        // The collection holds one Text widget saying Hello. Its contents don't show in the rows,
        // only its index.
        val collection = WidgetCollectionConfiguration.Instance(
            widgets = listOf(
                WidgetCollectionConfiguration.Instance.WidgetInfo(
                    WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Text", 1),
                    Json.parseToJsonElement("""{"text":"Hello"}"""),
                ),
            ),
        )
        // The 1 given here returns as "widgets@1", placed after the first activity row in both
        // modes.
        val widgets = listOf(WidgetCollectionCellLayoutData(1, collection))

        // Both checks take only the first emission of createUiState, and run on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            // The music activities share order 2, so by name; the widgets go at index 1.
            assertEquals(
                listOf("Jazz in the park", "widgets@1", "Opening concert"),
                rows(model.createUiState(widgets).first() as List<ActivityListItem>),
            )
            // The kept ones of all activities, by order.
            handler.setMode(FilteringHandler.Mode.MY_FAVORITES)
            // In favourites mode, only the activities whose ids are in Kept remain, each starred,
            // and the widget group keeps its index.
            assertEquals(
                listOf("Workshops*", "widgets@1", "Street food*"),
                rows(model.createUiState(widgets).first() as List<ActivityListItem>),
            )
        }
        // The trailing Unit makes the runBlocking body, and so the test function, return Unit.
        Unit
    }
}
