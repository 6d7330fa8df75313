package filtering

import androidx.fragment.app.Fragment
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel.SavedFiltering
import com.allevan.interfacekit.filtering.FilterInfo
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.filtering.filteringbar.ui.FilterChip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What a screen's filtering bar shows of [handler]'s filtering: a chip per filter under [ids], in
 * their order, whose tap opens the filter's selector over [layout]; and the filtering's [state] as
 * the screen saves it (its mode and its filters' options as they are).
 */
class FilteringModel(
    private val handler: FilteringHandler,
    private val layout: Fragment?,
    private val ids: List<String>,
) {
    val chips: List<FilterChip>
        get() = layout?.let { fragment -> handler.filteredItems(fragment, "").filter { (it as? FilterChip.Option)?.filterId in ids } }.orEmpty()

    val state: Flow<SavedFiltering> = flow { emit(SavedFiltering(handler.currentMode(), handler.currentFiltering())) }
}

/** The filtering bar's model of the filters under [ids] over [layout]. */
fun FilteringHandler.build(layout: Fragment?, ids: List<String>): FilteringModel = FilteringModel(this, layout, ids)

/** The current filtering's predicate, given again as its options change. */
val FilteringHandler.predicateFlow: Flow<FilteringPredicate.FilteringPredicateComputed?>
    get() = predicateFlow()

/** The ids of the filters of a filtering, in their order (none without a filtering). */
val FilteringInfo?.id: List<String>
    get() = this?.filters?.entries?.sortedBy { (it.value as? FilterInfo.CheckBox)?.index ?: 0 }?.map { it.key }.orEmpty()
