package widgets.index

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** A widget while its visibility holds, else null (kind 0 of the R8-merged WidgetFlowMapper). */
class VisibleWidgetFlow(private val visibility: Flow<Boolean>, private val widgetInfo: WidgetInfo) : Flow<WidgetInfo?> {
    override suspend fun collect(collector: FlowCollector<WidgetInfo?>) =
        visibility.collect(AuthorizedWidgetsFlow(collector, widgetInfo))
}

/** A collection's widgets shown now, in their order, once each has told its visibility (kind 0 of the R8-merged CombinedWidgetFlow). */
class VisibleWidgetsFlow(private val flows: Array<Flow<WidgetInfo?>>) : Flow<List<WidgetInfo>> {
    override suspend fun collect(collector: FlowCollector<List<WidgetInfo>>) =
        combine(*flows) { it.filterNotNull() }.collect(collector)
}

/** The list's widget collections by their index (kind 1 of the R8-merged SortComparator). */
class CollectionIndexComparator : Comparator<WidgetCollectionCellLayoutData> {
    override fun compare(a: WidgetCollectionCellLayoutData, b: WidgetCollectionCellLayoutData) = a.index.compareTo(b.index)
}
