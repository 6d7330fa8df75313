package app.lists

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.lists.Search
import com.allevan.interfacekit.navigation.route.RouteNavigator

/**
 * The list's search action (the list kind of the schedule's merged search action): follows the
 * search's route link from the list.
 */
class ListSearchAction(private val route: RouteNavigator, private val search: Search) : (Fragment) -> Unit {
    override fun invoke(origin: Fragment) = route.navigate(origin, search.onTapRouteLink)
}
