package services

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/**
 * The program's container, as ConcreteContentHistory, DeviceLinkingCommand and
 * PelvaliaRegisteredCondition call it.
 */
fun coreServices(): DefaultContainer = ServiceLocator.container

/**
 * The program's container, as IPLocationRestrictedAreaCondition and IsInMyScheduleCondition call
 * it.
 */
fun serviceContainer(): DefaultContainer = ServiceLocator.container
