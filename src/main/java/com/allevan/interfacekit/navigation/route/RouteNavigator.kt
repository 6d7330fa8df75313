package com.allevan.interfacekit.navigation.route

import androidx.fragment.app.Fragment

/**
 * Opens routes from a screen: features are pushed or presented in the host the screen sits in,
 * commands run, links open; alerts show over the current screen.
 */
interface RouteNavigator : Navigator {
    override fun navigate(route: Route, origin: Fragment?)

    /** Opens the route a route link names; a link that names no route is ignored. */
    fun navigate(origin: Fragment?, routeLink: String)

    /** The same, the route link first. */
    fun navigate(routeLink: String, origin: Fragment?) = navigate(origin, routeLink)

    /** The same, the route link first. */
    fun navigateTo(routeLink: String, origin: Fragment?) = navigate(origin, routeLink)

    /**
     * Opens the route a route link names with [parameters] added to its params (each value read
     * as JSON where it is JSON); a navigator that reads no route links doesn't take them.
     */
    fun navigate(routeLink: String, origin: Fragment?, parameters: Map<String, String>): Unit =
        throw UnsupportedOperationException("This navigator reads no route links")

    /** Opens the route a link names, or the link itself outside the app when it names none. */
    override fun openLink(origin: Fragment?, link: String)

    fun showAlert(
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
    )

    /** The same; [onDismiss] runs once the alert closes, after [onPositive] when that was tapped. */
    fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?, onDismiss: () -> Unit) =
        showAlert(title, message, positiveText, negativeText, onPositive)
}
