package com.allevan.interfacekit.navigation.route

/**
 * Opens routes.
 */
interface RouteNavigator {
    suspend fun navigate(route: Route)
}
