/*
 * Tests the location list view model over loaded content and saved locations. ContentTestSupport
 * installs the content, storage, translation, widget, filtering and location modules plus a remote
 * state store that drops every entry. The view model is resolved as a ViewModel qualified by its
 * class, with a starting mode and a map from mode to filtering. createUiState merges widget
 * collections into the rows as sections, and rows reduces each item to a short string for
 * comparison.
 */
package com.allevan.maps.locationlist

import android.app.Application
import androidx.lifecycle.ViewModel
import app.content.ContentTestSupport
import app.content.di.ContentBindingsModule
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.files.ContentSource
import app.maps.locations.MyLocationsModule
import app.module.translation.TranslationBindings
import app.remotestate.RemoteStateStore
import app.util.unwrap
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringModule
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.widgets.WidgetBindings
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import listitems.LocationListItems
import localstorage.LocalStorageModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.MyScheduleFilter

/** The locations list's view model over the shipped content's locations and the saved ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LocationListViewModelTest {
    /**
     * A location shows its name, with "*" when it is a favourite; a widget section shows its
     * index; anything else shows its toString.
     */
    private fun rows(items: List<*>) = items.map {
        when (it) {
            is LocationListItems.LocationItem -> "${it.name}${if (it.isFavorite) "*" else ""}"
            is LocationListItems.LocationSection -> "widgets@${it.index}"
            else -> it.toString()
        }
    }

    @Test
    fun theLocationsAreSortedByOrderWithWidgetSectionsAndTheFavouritesModeKeepsTheSavedOnes() = runBlocking {
        val app = ContentTestSupport(
            ContentBindingsModule(), LocalStorageModule(), TranslationBindings(), WidgetBindings(), FilteringModule(), MyLocationsModule(), LocationListModule(),
            object : BindingsModule {
                override fun registerBindings(registry: BindingRegistry) {
                    registry.bind(RemoteStateStore::class, BindingScope.SINGLETON, Unit) {
                        object : RemoteStateStore {
                            override fun getStateFlow(): Json = Json
                            override fun saveRemoteState(value: RemoteStateEntry, mapVersion: String?) = Unit
                        }
                    }
                }
                override fun onBindingsRegistered(resolver: BindingResolver) = Unit
            },
        )
        // The locations come from content, so the test waits up to 20 seconds for it to load.
        withTimeout(20_000) { app.get(ContentSource::class).contentFlow().filterNotNull().first() }
        // Neither mode filters anything.
        val filters = mapOf(FilteringHandler.Mode.DEFAULT to null, FilteringHandler.Mode.MY_FAVORITES to null)
        val model = unwrap(app.registry.resolve(ViewModel::class, LocationListViewModel::class.java, BindingParams(FilteringHandler.Mode.DEFAULT, filters))) as LocationListViewModel
        val collection = WidgetCollectionConfiguration.Instance(
            widgets = listOf(
                WidgetCollectionConfiguration.Instance.WidgetInfo(
                    WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Text", 1),
                    Json.parseToJsonElement("""{"text":"Hello"}"""),
                ),
            ),
        )
        // One collection holding a single text widget, to be placed at row index 1.
        val widgets = listOf(WidgetCollectionCellLayoutData(1, collection))
        @Suppress("UNCHECKED_CAST")
        val saved = unwrap(app.registry.resolve(MyScheduleFilter::class, "MyLocations", BindingParams())) as MyScheduleFilter<String>

        // The flow reads and saves below run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // The shipped locations by order; the widgets go at index 1.
            assertEquals(listOf("Main Stage", "widgets@1", "Food Court"), rows(model.createUiState(widgets).first()))
            // Food Court is taken from the repository's full list by its id and saved.
            saved.add(model.locationRepository.locations(null).first { it.itemId == "food-court" })
            // Favourites mode keeps only the saved location. The section still sits at index 1,
            // which here is the end of the list.
            model.filteringHandler.setMode(FilteringHandler.Mode.MY_FAVORITES)
            assertEquals(listOf("Food Court*", "widgets@1"), rows(model.createUiState(widgets).first()))
            // The screen's tags filter the locations.
            val food = mapOf(FilteringHandler.Mode.DEFAULT to FilteringInfo(FilteringPredicate.Tag("food")))
            // A second model filters by the tag "food" and gets no widgets. Food Court keeps its
            // "*" because it was saved above.
            val filtered = unwrap(app.registry.resolve(ViewModel::class, LocationListViewModel::class.java, BindingParams(FilteringHandler.Mode.DEFAULT, food))) as LocationListViewModel
            assertEquals(listOf("Food Court*"), rows(filtered.createUiState(emptyList()).first()))
        }
        Unit
    }
}
