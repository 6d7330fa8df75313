/*
 * Forwards authorizedItem downstream when the Boolean is true and null when false, turning an
 * authorization flag into optional tab metadata.
 */
package tabbar2

import kotlinx.coroutines.flow.FlowCollector
import metadata.flow.FlowMetadata

class AuthorizedFlowCollector<T>(
    private val collector: FlowCollector<FlowMetadata?>,
    private val authorizedItem: FlowMetadata,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) =
        collector.emit(authorizedItem.takeIf { value })
}
