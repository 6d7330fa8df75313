package com.allevan.interfacekit.navigation.route

/**
 * The route navigator ([com.allevan.interfacekit.navigation.route.RouteNavigator]), under the name
 * that BaseListFragment gives it.
 */
typealias NavigationRoute = com.allevan.interfacekit.navigation.route.RouteNavigator
