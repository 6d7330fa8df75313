package com.allevan.core.deferredcommand

import kotlinx.serialization.Serializable

/**
 * Names the handler of a deferred command.
 */
@Serializable
data class DeferredCommandKey(val name: String) {
    companion object {
        /** A check-in that waits until it can be sent. */
        val elvetixCheckIn = DeferredCommandKey("Pelvalia.ElvetixCheckIn")
    }
}
