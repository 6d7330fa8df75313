/*
 * Forwards the owner's repository stream of performers into a downstream collector, so that each
 * computed filtering predicate selects a new performer stream.
 */
package app.performers3

import com.allevan.event.performers.Performer
import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PerformerTagsFlatMapper(
    private val owner: PerformersListViewModel
) {
    suspend fun invoke(
        downstream: FlowCollector<List<Performer>>,
        it: FilteringPredicate.FilteringPredicateComputed?
    ) {
        // A null predicate passes null tags to getPerformers.
        val source = owner.repository.getPerformers(it?.tags)
        downstream.emitAll(source)
    }
}
