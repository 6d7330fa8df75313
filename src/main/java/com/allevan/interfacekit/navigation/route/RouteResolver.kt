package com.allevan.interfacekit.navigation.route

/**
 * Turns a route string (a deep link or a serialized route) into a [Route].
 */
interface RouteResolver {
    fun resolve(route: String, parameters: Map<String, String>?): Route?
}
