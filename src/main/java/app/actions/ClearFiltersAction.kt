package app.actions

import com.allevan.interfacekit.filtering.FilteringHandler

/**
 * Clearing a filter selector switches off every option of the filters it shows.
 */
data class ClearFiltersAction(val handler: FilteringHandler, val ids: List<String>) {
    fun onTap() = handler.clear(ids)
}
