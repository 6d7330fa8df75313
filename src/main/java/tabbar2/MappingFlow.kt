/*
 * Wraps a flow of metadata lists so each emitted list reaches the collector as TabBarItems paired
 * with the layout's default tab index; nothing is read until collect is called.
 */
package tabbar2

import com.allevan.interfacekit.tabBar.TabBarLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import metadata.flow.FlowMetadata

class MappingFlow(
    private val upstream: Flow<List<FlowMetadata>>,
    private val layoutData: TabBarLayoutData,
) : Flow<TabBarItems> {
    class MappingCollector(
        private val downstream: FlowCollector<TabBarItems>,
        private val layoutData: TabBarLayoutData,
    ) : FlowCollector<List<FlowMetadata>> {
        override suspend fun emit(value: List<FlowMetadata>) =
            downstream.emit(TabBarItems(layoutData.defaultTabIndex, value))
    }

    override suspend fun collect(collector: FlowCollector<TabBarItems>) {
        // Each collect starts a fresh upstream collection.
        upstream.collect(MappingCollector(collector, layoutData))
    }
}
