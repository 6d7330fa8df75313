package session

import com.allevan.interfacekit.navigation.route.Route

/**
 * The app session: paused and resumed with the main activity, and the way routes are opened.
 */
interface SessionController {
    suspend fun pause()

    suspend fun resume()

    suspend fun navigate(route: Route)
}
