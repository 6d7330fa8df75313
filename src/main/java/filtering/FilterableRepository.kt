package filtering

import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.flow.Flow

/**
 * A repository whose items can be read through a screen's filtering: the items whose tags the
 * computed predicate accepts, all of them for none.
 */
interface FilterableRepository<T> {
    suspend fun filter(filter: FilteringPredicate.FilteringPredicateComputed?): Flow<List<T>>
}
