/*
 * Reconciles existing service controllers against a configuration while holding the state mutex.
 * Controllers whose key is not configured are switched off. Configured controllers are kept as
 * active, and only those not already active get a start decision from their start ordinal and the
 * known restricted area. The active map is then replaced in one step, so keys dropped from the
 * configuration fall out of it.
 */
package com.allevan.core.services.manager

import com.allevan.core.services.iplocation.RestrictedArea
import di.resolveServices
import kotlinx.coroutines.sync.withLock
import servicemanager.ServiceController
import servicemanager.ServiceKey
import servicemanager.ServiceManagerState

class ApplyConfigurationLambda(
    private val state: ServiceManagerState,
    private val configuration: ServicesConfiguration,
) {
    suspend operator fun invoke() {
        state.mutex.withLock {
            val newActive: MutableMap<ServiceKey, ServiceController> = HashMap()
            val services =
                configuration.services.mapKeys { ServiceKey(it.key) }

            for ((key, value) in state.controllers) {
                if (!services.containsKey(key)) {
                    value.update(false)
                } else {
                    newActive[key] = value
                    // Controllers that were already active are left as they are, so changing a
                    // running service's start setting has no effect here.
                    if (!state.active.containsKey(key)) {
                        val start = services[key]!!.start
                        // With no known location the service counts as inside the restricted area,
                        // so ordinal 1 starts it and ordinal 2 does not.
                        val restrictedArea =
                            resolveServices(state.deps.container).ipLocation.get()?.location
                                ?: RestrictedArea.IN_RESTRICTED_AREA
                        val shouldStart: Boolean

                        when (start.ordinal) {
                            0 -> shouldStart = true
                            1 -> shouldStart =
                                restrictedArea == RestrictedArea.IN_RESTRICTED_AREA
                            2 -> shouldStart =
                                restrictedArea == RestrictedArea.OUTSIDE_RESTRICTED_AREA
                            else -> shouldStart = false
                        }

                        value.update(shouldStart)
                    }
                }
            }

            state.active = newActive
        }
    }
}
