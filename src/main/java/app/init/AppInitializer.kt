package app.init

/**
 * Starts the application's services once its container is built.
 */
class AppInitializer {
    fun initialize() = Unit
}
