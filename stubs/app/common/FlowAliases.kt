// Stands for kotlinx.coroutines.flow's terminal operators under the names the Kotlin list code
// imports from app.common: awaitFirst is first(), collectEach is collect { }.
package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> Flow<T>.awaitFirst(): T = first()

suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }
