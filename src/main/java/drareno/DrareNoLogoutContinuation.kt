/*
 * Logs the user out through the view model's ticketing provider on its background context, then
 * navigates to the layout's feature link.
 */
package drareno

import androidx.lifecycle.viewModelScope
import app.ticketing.DrareNoViewModel
import kotlinx.coroutines.withContext

internal suspend fun DrareNoLayout.logout() {
    val viewModel: DrareNoViewModel = drareNoViewModel.value
    withContext(viewModel.viewModelScope.coroutineContext + viewModel.backgroundContext) {
        viewModel.ticketingProvider.logout()
    }
    navigationRoute.value.navigate(this@logout, layoutData.featureLink)
}
