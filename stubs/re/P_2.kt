// Stands for the step of kotlinx.coroutines.flow's combine over three or more flows under its
// obfuscated name in the decompiled code: given the latest value of each flow, it emits what the
// combine's transform gives for them, as the library's does.
package re

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class P_2(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val transform: Function<*>) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(
            when (values.size) {
                3 -> (transform as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
                4 -> (transform as suspend (Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3])
                else -> (transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3], values[4])
            },
        )
    }
}
