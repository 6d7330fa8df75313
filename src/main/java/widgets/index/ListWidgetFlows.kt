package widgets.index

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A widget while its visibility holds, else null (kind 0 of the R8-merged WidgetFlowMapper). */
class VisibleWidgetFlow(private val visibility: Flow<Boolean>, private val widgetInfo: WidgetInfo) : Flow<WidgetInfo?> {
    override suspend fun collect(collector: FlowCollector<WidgetInfo?>) =
        visibility.collect(AuthorizedWidgetsFlow(collector, widgetInfo))
}
