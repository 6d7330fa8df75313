// Stands for the reducer-store library's effect (not served): work a reducer asks for; the store
// runs it and feeds every action it emits back into itself.
package architecture

import kotlinx.coroutines.flow.Flow

fun interface Effect<out Action> {
    fun run(): Flow<Action>
}
