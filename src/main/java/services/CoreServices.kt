package services

import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator

/**
 * The holder of the program's container, under the name that the local storage's readers,
 * CarrierCondition, ContentConfiguration, DatePickerButton, MetadataQueryCondition,
 * OneDayDatePicker, PlatformCondition and ShowclixLoginMagicLinkCommand give it: the one
 * [ServiceLocator] holds.
 */
object CoreServices {
    @JvmStatic
    fun getInstance(): DefaultContainer = ServiceLocator.container

    @JvmStatic
    fun container(): DefaultContainer = ServiceLocator.container
}
