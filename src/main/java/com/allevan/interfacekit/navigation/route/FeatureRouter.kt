package com.allevan.interfacekit.navigation.route

/**
 * The route navigator ([com.allevan.interfacekit.navigation.route.RouteNavigator]), under the name
 * that RegistrationFragment gives it.
 */
typealias FeatureRouter = com.allevan.interfacekit.navigation.route.RouteNavigator
