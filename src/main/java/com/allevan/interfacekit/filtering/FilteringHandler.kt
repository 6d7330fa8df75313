package com.allevan.interfacekit.filtering

import app.actions.ClearFiltersAction
import app.actions.FilterTapAction
import androidx.fragment.app.Fragment
import app.filters.FilterSelectorData
import app.ui2.FilterSelector
import com.allevan.interfacekit.filtering.filteringbar.ui.FilterChip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The filtering state of a screen: the filtering of each mode, the current mode and which
 * options of the filters are active.
 */
class FilteringHandler(mode: Mode, filters: Map<Mode, FilteringInfo?>) {
    enum class Mode { DEFAULT, MY_FAVORITES }

    private data class State(val mode: Mode, val filters: Map<Mode, FilteringInfo?>) {
        val current: FilteringInfo? get() = filters[mode]
    }

    private val state = MutableStateFlow(State(mode, filters))

    fun currentMode(): Mode = state.value.mode

    fun setMode(mode: Mode) = state.update { it.copy(mode = mode) }

    /** The current mode's filtering, with its options as they are now. */
    fun currentFiltering(): FilteringInfo? = state.value.current

    /**
     * The current filtering's predicate and its filters (by their index) joined with AND,
     * computed against the options active now; null while it filters nothing. It is given again
     * when the mode changes, so that what the mode shows is computed anew.
     */
    fun predicateFlow(): Flow<FilteringPredicate.FilteringPredicateComputed?> =
        state.map { it.mode to it.current?.let(::compute) }.distinctUntilChanged().map { it.second }

    /** The filters under [ids], each titled by its label and followed by its options. */
    fun selectorData(ids: List<String>): Flow<FilterSelectorData> = state.map { state ->
        val filters = state.current?.filters.orEmpty()
        val items = LinkedHashMap<String, List<FilterSelectorData.FilterItem>>()
        for (id in ids) {
            val filter = filters[id] as? FilterInfo.CheckBox ?: continue
            items[id] = listOf(FilterSelectorData.FilterItem.FilterTitle(filter.label)) +
                filter.options.mapIndexed { index, option ->
                    FilterSelectorData.FilterItem.FilterOption(
                        id, option.label, option.isActive, FilterTapAction(this, id, index, option.label, filter.label),
                    )
                }
        }
        FilterSelectorData(items, ClearFiltersAction(this, ids))
    }

    /**
     * The filtering bar's chips of the current filtering: one per filter, in the filters' order,
     * whose tap opens the filter selector of that filter over [fragment]'s screen.
     */
    fun filteredItems(fragment: Fragment, screenName: String): List<FilterChip> =
        currentFiltering()?.filters.orEmpty().entries
            .sortedBy { (_, filter) -> (filter as? FilterInfo.CheckBox)?.index ?: 0 }
            .mapNotNull { (id, filter) ->
                val checkBox = filter as? FilterInfo.CheckBox ?: return@mapNotNull null
                FilterChip.Option(id, checkBox.label, checkBox.options.count { it.isActive }) {
                    FilterSelector(fragment.requireContext(), this).apply { ids = listOf(id) }.show()
                }
            }

    /** Puts [filtering], as a saved state kept it, in place of the current mode's filtering. */
    fun restore(filtering: FilteringInfo?) = state.update { it.copy(filters = it.filters + (it.mode to filtering)) }

    /** Switches the option at [index] of the filter under [filterId] on or off. */
    fun toggle(filterId: String, index: Int) = updateFilters(listOf(filterId)) { options ->
        options.mapIndexed { i, option -> if (i == index) option.copy(isActive = !option.isActive) else option }
    }

    /** Switches every option of the filters under [ids] off. */
    fun clear(ids: List<String>) = updateFilters(ids) { options -> options.map { it.copy(isActive = false) } }

    private fun updateFilters(
        ids: List<String>,
        change: (List<FilterInfo.CheckBox.Option>) -> List<FilterInfo.CheckBox.Option>,
    ) = state.update { state ->
        val current = state.current ?: return@update state
        val filters = current.filters.mapValues { (id, filter) ->
            if (id in ids && filter is FilterInfo.CheckBox) filter.copy(options = change(filter.options)) else filter
        }
        state.copy(filters = state.filters + (state.mode to current.copy(filters = filters)))
    }

    private fun compute(info: FilteringInfo): FilteringPredicate.FilteringPredicateComputed? =
        info.filters.entries
            .sortedBy { (_, filter) -> (filter as? FilterInfo.CheckBox)?.index ?: 0 }
            .fold(info.predicate) { predicate, (id, _) ->
                FilteringPredicate.Logic(predicate, FilteringPredicate.Operator.AND, FilteringPredicate.Filter(id))
            }
            .compute(info.filters)
}
