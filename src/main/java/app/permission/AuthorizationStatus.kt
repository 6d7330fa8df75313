package app.permission

/**
 * Whether the user let the app show notifications: yes, no, or not asked yet.
 */
sealed class AuthorizationStatus {
    object Authorized : AuthorizationStatus()

    object Denied : AuthorizationStatus()

    object NotDetermined : AuthorizationStatus()
}
