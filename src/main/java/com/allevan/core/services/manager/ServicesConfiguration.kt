package com.allevan.core.services.manager

import kotlinx.serialization.Serializable

/**
 * The content's services configuration: the managed services to run, by name, each with when it
 * starts.
 */
@Serializable
data class ServicesConfiguration(val services: Map<String, Service>) {
    @Serializable
    data class Service(val start: Start)

    /** Always, only inside or only outside the IP location's restricted area, or never. */
    @Serializable
    enum class Start { ALWAYS, IN_RESTRICTED_AREA, OUTSIDE_RESTRICTED_AREA, NEVER }
}
