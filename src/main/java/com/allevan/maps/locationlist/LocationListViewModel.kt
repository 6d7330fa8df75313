/*
 * Builds the location list state by joining the selected tag codes with the locations the
 * repository returns for the current filter predicate. The predicate side uses mapLatest, so only
 * the newest repository lookup delivers results. SavedFiltering pairs a filtering mode with
 * optional filtering info in a serializable condition parameter.
 */
package com.allevan.maps.locationlist

import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.lists.ListViewModel
import datasource.ListDataSource
import app.maps.locationlist.LocationItemsBuilder
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.LocationFilteringParameters
import conditions.ConditionParameter
import repository.LocationRepository
import selection.SingleSelectHandler
import settings.Settings
import java.util.Locale

/**
 * The repository and tag handler stay as properties for createUiState, and the remaining
 * constructor arguments go straight to ListViewModel.
 */
class LocationListViewModel(
    val locationRepository: LocationRepository,
    settings: Settings,
    handler: FilteringHandler,
    dataSource: ListDataSource,
    val selectedTagsHandler: SingleSelectHandler<String>,
    locale: Locale,
) : ListViewModel<LocationFilteringParameters>(
    handler,
    dataSource,
    settings,
    selectedTagsHandler,
    locale,
) {

    override fun createUiState(listDataSourceStates: List<WidgetCollectionCellLayoutData>): Flow<List<LocationFilteringParameters>> {
        val selectedTagCodes = selectedTagsHandler.observe()
        // Only the latest computed predicate is resolved; a newer one cancels the running lookup.
        val visibleLocations = filteringHandler.predicateFlow().mapLatest { predicate ->
            locationRepository.locations(predicate)
        }

        // combine emits nothing until both flows have produced a value, then rebuilds the items
        // whenever either one emits again.
        return combine(selectedTagCodes, visibleLocations) { tagCodes, locations ->
            LocationItemsBuilder(this, listDataSourceStates, null).invoke(tagCodes, locations, null) as List<LocationFilteringParameters>
        }
    }

    @Serializable
    data class SavedFiltering(
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null
    ) : ConditionParameter<SavedFiltering> {
        /**
         * The generated companion serializer covers both fields, and filteringInfo falls back to
         * null when it is absent.
         */
        override fun serializer(): KSerializer<SavedFiltering> = Companion.serializer()
    }
}
