package app.base2

import android.os.Bundle
import com.allevan.interfacekit.navigation.route.Route

/**
 * Consumes a pending route: clears it, drops the launching intent's payload and opens the route.
 */
internal suspend fun MainActivityBase.redirectRoute(route: Route) {
  // Resets the state and empties the intent so the same route opens only once.
  viewModel.state.emit(null)
  intent.replaceExtras(null as Bundle?)
  intent.action = ""
  intent.data = null
  sessionController.navigate(route)
}
