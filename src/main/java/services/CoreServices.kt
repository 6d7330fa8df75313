package services

/**
 * The holder of the program's container ([app.di.locator.ServiceLocator]), under the name that
 * CarrierCondition, ContentConfiguration, DatePickerButton, MetadataQueryCondition,
 * OneDayDatePicker, PlatformCondition and ShowclixLoginMagicLinkCommand give it.
 */
typealias CoreServices = app.di.locator.ServiceLocator
