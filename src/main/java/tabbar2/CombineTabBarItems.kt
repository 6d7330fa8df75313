package tabbar2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import metadata.flow.FlowMetadata

class CombineTabBarItems(
    private val collector: FlowCollector<List<FlowMetadata>>,
    private val items: Array<FlowMetadata?>,
) : Function3<FlowCollector<List<FlowMetadata>>, Array<FlowMetadata?>, Continuation<Unit>, Any?> {
    /** The transform of CombinedWidgetFlow's tab bar kind, as that flow makes it: each call emits its own items. */
    constructor(arity: Int, completion: Continuation<*>?) : this(FlowCollector {}, emptyArray())

    suspend operator fun invoke() =
        collector.emit(items.toList().filterNotNull())

    override fun invoke(collector: FlowCollector<List<FlowMetadata>>, items: Array<FlowMetadata?>, continuation: Continuation<Unit>): Any? =
        suspend { CombineTabBarItems(collector, items)() }.startCoroutineUninterceptedOrReturn(continuation)
}
