package permission

/**
 * The built [app.permission.AuthorizationStatus], under the name that MappedFlowCollector gives
 * it.
 */
typealias PermissionState = app.permission.AuthorizationStatus
