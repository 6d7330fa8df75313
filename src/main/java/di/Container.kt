package di

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/** The program's container, as InboxFragment calls it. */
fun environment(): DefaultContainer = ServiceLocator.container

/** The program's container, as IsInMyActivitiesCondition calls it. */
fun getKoin(): DefaultContainer = ServiceLocator.container

/** The program's container, as WidgetCollectionFragment calls it. */
fun serviceContainer(): DefaultContainer = ServiceLocator.container
