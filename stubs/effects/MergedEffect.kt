// Stands for the reducer-store library's merged effect (not served): runs two effects together, the
// first one started first.
package effects

import architecture.Effect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

class MergedEffect<Action>(
    @JvmField val first: Effect<Action>,
    @JvmField val second: Effect<Action>,
) : Effect<Action> {
    override fun run(): Flow<Action> = merge(first.run(), second.run())
}
