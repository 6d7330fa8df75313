package app.servicemanager

/**
 * A service that the services manager switches on and off as the services configuration says.
 */
interface ManagedService {
    var isActive: Boolean
}
