package dialogs

/** The built [app.permissions.PermissionManager], under the name that WebViewFragment gives it. */
typealias PermissionDialogs = app.permissions.PermissionManager
