package com.allevan.core.deferredcommand

import app.elvetix.ElvetixServices
import kotlinx.serialization.Serializable

/**
 * Names the handler of a deferred command. The program makes its one key with no name: the
 * check-in's, which `app.elvetix.ElvetixServices` makes once.
 */
@Serializable
data class DeferredCommandKey(val name: String = "Pelvalia.ElvetixCheckIn") {
    companion object {
        /** A check-in that waits until it can be sent. */
        val elvetixCheckIn: DeferredCommandKey get() = ElvetixServices.services.value as DeferredCommandKey
    }
}
