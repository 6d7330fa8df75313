package app.deferredcommand

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether deferred commands may run now.
 */
interface CommandSource {
    val isEligible: Flow<Boolean>
}
