package services

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/** The program's container, under the name the local storage's readers reach it by; the one [ServiceLocator] holds. */
object CoreServices {
    @JvmStatic
    fun getInstance(): DefaultContainer = ServiceLocator.container
}
