// Stands for the reducer-store library's empty effect (not served): emits no action.
package architecture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

object NoEffect : Effect<Nothing> {
    override fun run(): Flow<Nothing> = emptyFlow()
}
