package com.allevan.interfacekit.list.viewmodel

import com.allevan.interfacekit.filtering.FilteringPredicate
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import layout.Layout2
import widgets.index.IndexedWidgets

/**
 * Only filteringPredicate and selectedList are serialized; the Transient fields decode to their
 * defaults, null or empty.
 */
@Serializable
data class ListState(
    @Transient val layout: Layout2? = null,
    val filteringPredicate: FilteringPredicate.FilteringPredicateComputed? = null,
    val selectedList: Set<SelectedList> = emptySet(),
    @Transient val content: ListContent? = null,
    @Transient val authorizedWidgets: List<IndexedWidgets> = emptyList(),
) : ConditionParameter<ListState> {
    override fun serializer(): KSerializer<ListState> = ListState.serializer()
}
