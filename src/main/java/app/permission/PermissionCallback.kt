package app.permission

/**
 * The built [permissions.RationaleCallback], under the name that LocationPermissionController
 * gives it.
 */
typealias PermissionCallback = permissions.RationaleCallback
