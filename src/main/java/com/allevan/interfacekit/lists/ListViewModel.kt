/*
 * Base view model for list screens that exposes filtering changes and groups widget collections.
 * It holds the filtering handler, repository context, localization service, schedule filter and
 * locale. groupWidgetCollections builds its Int-keyed map of widget items on the first call and
 * returns that stored map on later calls. Subclasses turn layout data into a UI state.
 */
package com.allevan.interfacekit.lists

import conditions.ConditionParameter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionLayoutKt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import java.util.LinkedHashMap
import java.util.Locale

import localization.LocalizationService2
import repository.RepositoryContext
import schedule.MyScheduleFilter

import re.T_2

abstract class ListViewModel<T : ConditionParameter<T>>(
    @JvmField val filteringHandler: FilteringHandler,
    val widgetCache: RepositoryContext,
    @JvmField val settings: LocalizationService2,
    val dataSource: MyScheduleFilter<*>,
    @JvmField val locale: Locale,
) : ViewModel() {

    // Emits Unit every time the computed filtering predicate changes
    val filteringFlow: Flow<Unit> = filteringHandler.predicateFlow()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)
        .map { }

    fun groupWidgetCollections(
        widgetCollections: List<WidgetCollectionCellLayoutData>,
    ): LinkedHashMap<Int, List<WidgetCollectionView.WidgetItem>> {

        // The map is built on the first call, or again after widgetCollectionCache is set back to
        // null; while it is set, a different list passed in is not used.
        if (widgetCollectionCache == null) {
            widgetCollectionCache = WidgetCollectionLayoutKt.buildCellWidgetMap(widgetCollections, widgetCache)
        }

        return widgetCollectionCache!!
    }

    abstract fun createUiState(widgetCollections: List<WidgetCollectionCellLayoutData>): T_2<List<T>>

    /**
     * Serializable pair of a filtering mode and optional filtering info, where the info defaults
     * to null.
     */
    @Serializable
    data class SavedFiltering(
        @JvmField
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null,
    ) : ConditionParameter<SavedFiltering> {
        // Returns the serializer generated on the companion, which ConditionParameter requires.
        override fun serializer(): KSerializer<SavedFiltering> = Companion.serializer()
    }

    /**
     * Public and mutable, so outside code can clear or replace it.
     */
    var widgetCollectionCache: LinkedHashMap<Int, List<WidgetCollectionView.WidgetItem>>? = null
}
