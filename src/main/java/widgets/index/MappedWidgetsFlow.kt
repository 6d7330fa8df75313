/*
 * Collects the combined IndexedWidgets lists, passes each through the mapper, and emits the result
 * as Vo.
 */
package widgets.index

import app.list.favorites.ListMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MappedWidgetsFlow<Vo>(
    private val flow: CombinedWidgetsFlow,
    private val mapper: ListMapper,
) : Flow<Vo> {
    override suspend fun collect(collector: FlowCollector<Vo>) {
        // Vo is erased, so the cast performs no check here; the mapper's result must match the
        // type the collector expects.
        this.flow.collect {
            // Map the list of IndexedWidgets objects
            collector.emit(
                @Suppress("UNCHECKED_CAST")
                this.mapper.invoke(it) as Vo
            )
        }
    }
}
