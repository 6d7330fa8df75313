package tabbar2

import kotlinx.coroutines.flow.FlowCollector
import metadata.flow.FlowMetadata

class CombineTabBarItems(
    private val collector: FlowCollector<List<FlowMetadata>>,
    private val items: Array<FlowMetadata?>,
) {
    suspend operator fun invoke() =
        collector.emit(items.toList().filterNotNull())
}
