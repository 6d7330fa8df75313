package app.common

/**
 * The built [app.common.ProjectUrlResolver], under the name that ConcreteLocationManager and
 * LocationPermissionController give it.
 */
typealias RegistrationKey = app.common.ProjectUrlResolver
