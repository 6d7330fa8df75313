package core

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/** The program's container, as SinceLastPageCompletionCondition calls it. */
fun coreServices(): DefaultContainer = ServiceLocator.container

/** The program's container, as RoomDatabaseHelper calls it. */
fun loggingService(): DefaultContainer = ServiceLocator.container

/** The program's container, as TimelineItemViewHolder and TimelineLayoutManager call it. */
fun services(): DefaultContainer = ServiceLocator.container
