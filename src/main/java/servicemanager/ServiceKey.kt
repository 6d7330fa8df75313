package servicemanager

/**
 * The key of a managed service: the name the services configuration gives it.
 */
data class ServiceKey(val name: String)
