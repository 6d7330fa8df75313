package com.allevan.interfacekit.navigation.route

import androidx.fragment.app.Fragment

/** Opens a route or a link from a screen; the route navigator is one. */
interface Navigator {
    fun navigate(route: Route, origin: Fragment?)

    /** Opens the route a link names, or the link itself outside the app when it names none. */
    fun openLink(origin: Fragment?, link: String)
}
