/*
 * Compares each pair from source, where the first collection is the baseline and the second is the
 * current one. It emits the elements added and removed, or null. For example, baseline [a, b] and
 * current [b, c] give insertions [c] and deletions [a].
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import re.N_2

internal class DifferenceFlow<T>(
    private val source: N_2<Pair<Collection<T>?, Collection<T>?>>
) : Flow<Differences<T>?> {

    override suspend fun collect(collector: FlowCollector<Differences<T>?>) {
        source.collect(
            object : FlowCollector<Pair<Collection<T>?, Collection<T>?>> {

                // Emits null when either side is missing or nothing was inserted or deleted.
                override suspend fun emit(value: Pair<Collection<T>?, Collection<T>?>) {
                    val (collection, current) = value
                    val difference = when {
                        collection == null -> null
                        current == null -> null
                        else -> {
                            // Kotlin's minus drops every occurrence of each element found in the
                            // other collection, so duplicates do not count as changes.
                            val insertions = current - collection
                            val deletions = collection - current
                            Differences(insertions, deletions)
                                .takeIf { insertions.isNotEmpty() || deletions.isNotEmpty()  }
                        }
                    }
                    collector.emit(difference)
                }

            }
        )
    }
}
