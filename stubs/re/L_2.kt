// Stands for the collector of kotlinx.coroutines.flow's filterNotNull under its obfuscated name in
// the decompiled code: it passes on the values that are not null.
package re

import kotlinx.coroutines.flow.FlowCollector

class L_2<T : Any>(private val downstream: FlowCollector<T>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) downstream.emit(value)
    }
}
