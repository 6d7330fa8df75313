package deeplink

/**
 * The built [com.allevan.interfacekit.navigation.route.RouteResolver], under the name that
 * NotificationMessagingService gives it.
 */
typealias DeepLinkResolver = com.allevan.interfacekit.navigation.route.RouteResolver
