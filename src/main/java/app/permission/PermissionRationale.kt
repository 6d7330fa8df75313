package app.permission

/**
 * The built [permissions.SettingsPanelConfig], under the name that LocationPermissionController
 * gives it.
 */
typealias PermissionRationale = permissions.SettingsPanelConfig
