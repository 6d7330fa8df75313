/*
 * Backs a list screen. It shares the filtering handler's predicate flow and the state source's
 * updates over the supplied scope, and both start lazily when they are first collected. It also
 * loads filtered layout items tagged with the analytics screen name.
 */
package com.allevan.interfacekit.list.viewmodel

import androidx.lifecycle.ViewModel
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.list.initializer.ListLayoutData
import conditions.ConditionParameter
import app.files.ContentSource
import app.conditions.ConditionSetEvaluator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.Layout2
import sources.StateSource

class ListViewModel(
    val filteringHandler: FilteringHandler,
    val contentSource: ContentSource,
    val layoutData: ListLayoutData,
    val preferences: ConditionSetEvaluator,
    val source: StateSource,
    val coroutineContext: CoroutineScope,
) : ViewModel() {
    /**
     * With a replay of 0, a late collector sees only the predicates emitted after it subscribes.
     * Lazily keeps the upstream running in coroutineContext once the first collector arrives.
     */
    val filteringPredicates: SharedFlow<FilteringPredicate.FilteringPredicateComputed?> =
        filteringHandler.predicateFlow().shareIn(coroutineContext, SharingStarted.Lazily, 0)

    init {
        coroutineContext.launch { }
        coroutineContext.launch { }
    }

    /**
     * Holds null until the source first emits. After that, new collectors immediately receive the
     * latest update, and consecutive equal updates are dropped.
     */
    val sourceState = source.updates.stateIn(coroutineContext, SharingStarted.Lazily, null)

    /**
     * Maps each filtering mode to its saved info, which may be null. The empty default means that
     * a decoded value with no map holds no saved filters.
     */
    @Serializable
    data class SavedFiltering(val filteringInfoMap: Map<FilteringHandler.Mode, FilteringInfo?> = emptyMap()) :
        ConditionParameter<SavedFiltering> {
        override fun serializer(): KSerializer<SavedFiltering> = SavedFiltering.serializer()
    }

    /**
     * Uses the screen name from layoutData's analytics.
     */
    fun loadLayoutItems(layout: Layout2) = filteringHandler.filteredItems(layout, layoutData.analytics.screenName)

    /** The list's store, as the list's steps that wait for its state name it. */
    val stateHolder: StateSource get() = source
}
