// Stands for the store settings that the reducer-store library's constructor takes (not served),
// bound as one value: `options` is the exception handler, `settings` the scope the store runs on.
package storeconfig

import architecture.ExceptionHandler
import kotlinx.coroutines.CoroutineScope

class StoreParams(
    @JvmField val options: ExceptionHandler,
    @JvmField val settings: CoroutineScope,
)
