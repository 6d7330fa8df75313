package com.allevan.interfacekit.navigation.route

/**
 * The route navigator ([com.allevan.interfacekit.navigation.route.RouteNavigator]), under the name
 * that ElvetixCheckInViewModel and GeoMapFragment give it.
 */
typealias Router = com.allevan.interfacekit.navigation.route.RouteNavigator
