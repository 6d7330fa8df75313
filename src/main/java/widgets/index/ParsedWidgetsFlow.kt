/*
 * Parses each emitted batch of widget infos into WidgetGenerator objects and pairs them with the
 * layout's index. A batch that yields no generators is emitted as null, which CombinedWidgetsFlow
 * then skips.
 */
package widgets.index

import app.log.logError
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.list.ui.ListScreenState
import geofence.GeofenceLogger
import pa.WidgetParser

public class ParsedWidgetsFlow(
    private val flow: Flow<List<WidgetCollectionConfiguration.Instance.WidgetInfo>>,
    private val parser: WidgetParser,
    private val sourceName: String,
    private val dataSource: ListScreenState,
    private val logger: GeofenceLogger?,
    private val layoutData: WidgetCollectionCellLayoutData,
) : Flow<Pair<Int, List<WidgetGenerator>>?> {
    /**
     * The trailing .let {} discards collect's result, so the expression body returns Unit.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Int, List<WidgetGenerator>>?>) =
        this.flow.collect {
            // For example, of three infos, one throws, one parses to null and one succeeds, giving
            // a one-element list; if none succeed, the list is empty and null is emitted.
            collector.emit(
                value = it .mapNotNull { info ->
                    // Parse and filter-out null Widgets
                    try {
                        // A failure parsing one widget is logged when a logger is present, and
                        // only that widget is skipped.
                        this.parser.parse(info, this.sourceName, this.dataSource)
                    } catch (e: Throwable) {
                        this.logger?.logError("Problem parsing widget $info", e)
                        null
                    }
                    // Emit only if there is more than zero WidgetGenerator objects
                } .takeIf { it.isNotEmpty() } ?.let { // Null if zero WidgetGenerator objects
                    // The index comes from layoutData, not from the data, so every emission of
                    // this flow carries the same index.
                    this.layoutData.index to it
                }
            )
        }.let {}
}
