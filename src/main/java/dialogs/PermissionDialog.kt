package dialogs

/** The built [permission.PermissionRationale], under the name that WebViewFragment gives it. */
typealias PermissionDialog = permission.PermissionRationale
