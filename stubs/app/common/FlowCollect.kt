// Stands for kotlinx.coroutines.flow's collect under the names the schedule screen's decompiled
// collectors give it: a call taking the flow and the action, and an infix form.
package app.common

import kotlinx.coroutines.flow.Flow

suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

suspend infix fun <T> Flow<T>.collectIn(action: suspend (T) -> Unit) = collect { action(it) }
