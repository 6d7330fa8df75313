/*
 * Bundles the list screen's state into one immutable value: navigation layout, content and
 * widgets, together with the active filtering predicate and the selected favorites filters.
 */
package com.allevan.interfacekit.list.viewmodel

import app.list.favorites.FavoritesFilterType
import app.list.favorites.ListContent
import com.allevan.interfacekit.filtering.FilteringPredicate
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import layout.Layout2
import widgets.index.IndexedWidgets

/**
 * Only filteringPredicate and selectedFilters are serialized; the Transient fields decode to their
 * defaults, null or empty.
 */
@Serializable
data class ListState(
    @Transient @JvmField val navigationLayout: Layout2? = null,
    @JvmField val filteringPredicate: FilteringPredicate.FilteringPredicateComputed? = null,
    @JvmField val selectedFilters: Set<FavoritesFilterType> = emptySet(),
    @Transient @JvmField val content: ListContent? = null,
    @Transient @JvmField val widgets: List<IndexedWidgets> = emptyList(),
) : ConditionParameter<ListState> {
    /**
     * Returns the serializer that kotlinx.serialization generates for this class. This lets code
     * that holds only a ConditionParameter encode the state without knowing its concrete type.
     */
    override fun serializer(): KSerializer<ListState> = ListState.serializer()
}
