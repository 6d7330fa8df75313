package locator

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/** The program's container, as FetchNotificationsCoroutine calls it. */
fun resolveService(): DefaultContainer = ServiceLocator.container
