package dependencies

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/** The program's container, as OnboardingPageCompletionCondition calls it. */
fun dependencyContainer(): DefaultContainer = ServiceLocator.container
