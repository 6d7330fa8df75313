// Stands for the reducer-store library's reduce result (not served): the new state and the effect
// that the store runs after taking it.
package architecture

class ReducerResult<out State, out Action>(
    @JvmField val state: State,
    @JvmField val effect: Effect<Action>,
)
