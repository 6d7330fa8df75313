package app.startup

/**
 * Runs once when the application starts, before its services.
 */
class AppStartupCheck {
    suspend fun check() = Unit
}
