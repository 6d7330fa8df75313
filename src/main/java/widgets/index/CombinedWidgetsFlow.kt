/*
 * Merges several index/widget-list flows into one stream of IndexedWidgets lists, leaving out
 * sources whose latest value is null.
 */
package widgets.index

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

public class CombinedWidgetsFlow(
    private val flows: Array<Flow<Pair<Int, List<WidgetGenerator>>?>>,
) : Flow<List<IndexedWidgets>> {
    override suspend fun collect(collector: FlowCollector<List<IndexedWidgets>>) {
        // combine waits until every source has emitted once, then re-emits the whole list, in
        // array order, whenever any source emits.
        combine(
            *this@CombinedWidgetsFlow.flows
        ) {
            it .filterNotNull() .map { (index, widgets) -> IndexedWidgets(index, widgets) }
        } .collect(collector)
    }
}
