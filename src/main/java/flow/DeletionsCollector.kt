/*
 * Passes downstream only the non-empty deletion lists of each difference. A null difference throws
 * NullPointerException at the !! operator.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

internal class DeletionsCollector<T>(
    private val collector: FlowCollector<List<T>>
) : FlowCollector<Differences<T>?> {

    override suspend fun emit(value: Differences<T>?) {
        value!!.deletions.takeIf { it.isNotEmpty() }?.let {
            collector.emit(it)
        }
    }

}
