package app.permission

/**
 * The built [app.permissions.PermissionManager], under the name that LocationPermissionController
 * gives it.
 */
typealias PermissionChecker = app.permissions.PermissionManager
