package app.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.activity.flow.ContentActivityRepository
import app.activity.viewmodel.ActivitiesListViewModel
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.get
import app.util.unwrap
import com.allevan.event.activity.ActivitiesListLayoutData
import com.allevan.event.activity.ActivityBindings
import com.allevan.interfacekit.filtering.FilteringHandler
import localization.LocalizationService2
import resolver.WidgetResolver
import schedule.MyScheduleFilter

/**
 * The factory of the activities list's view model, for the list's layout data [data]: the list
 * starts in the default mode, filtered by the layout's filtering, and its favourites mode shows the
 * user's activities ("MyActivities") through the favourites' filtering.
 */
class ActivitiesListFactoryBinding(
    private val resolver: BindingResolver,
    private val data: ActivitiesListLayoutData,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val filters = mapOf(
            FilteringHandler.Mode.DEFAULT to data.defaultFilters(),
            FilteringHandler.Mode.MY_FAVORITES to data.favoriteConfig?.favoritesFilter,
        )
        val handler = unwrap(resolver.resolve(FilteringHandler::class, Unit, BindingParams(FilteringHandler.Mode.DEFAULT, filters))) as FilteringHandler
        return ActivitiesListViewModel(
            resolver.get<ContentActivityRepository>(),
            handler,
            resolver.get<WidgetResolver>(),
            resolver.get<LocalizationService2>(),
            resolver.get<MyScheduleFilter<*>>(ActivityBindings.MY_ACTIVITIES) as MyScheduleFilter<Long>,
            app.di.locator.ServiceLocator.container.currentLocale,
        ) as T
    }
}
