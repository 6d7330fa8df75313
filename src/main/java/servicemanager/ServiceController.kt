package servicemanager

import app.servicemanager.ManagedService

/**
 * Switches one managed service on or off.
 */
class ServiceController(private val service: ManagedService) {
    fun update(active: Boolean) {
        service.isActive = active
    }
}
