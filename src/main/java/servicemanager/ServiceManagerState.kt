package servicemanager

import app.common.ProjectUrlResolver
import kotlinx.coroutines.sync.Mutex

/**
 * The services manager's state: the controllers of the managed services by key, the ones the
 * applied configuration keeps active, and the project whose storage holds the IP location. The
 * mutex guards every change.
 */
class ServiceManagerState(
    val controllers: Map<ServiceKey, ServiceController>,
    val deps: ProjectUrlResolver,
) {
    val mutex = Mutex()

    var active: Map<ServiceKey, ServiceController> = emptyMap()
}
