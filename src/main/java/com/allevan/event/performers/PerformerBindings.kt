package com.allevan.event.performers

import app.common.ProjectUrlResolver
import app.conditions.JsonCondition
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.di2.ActivityBindingFactory
import app.di2.MiscBindings
import app.di2.PerformersDefinitions
import app.di2.ProviderBindingFactory
import app.lists.ListContentRecord
import app.performers2.PerformerRepository
import app.performers2.PerformerRepositoryImpl
import app.remotestate.RemoteStateStore
import app.source.SourceProvider
import app.util.get
import binding.LazyBinding
import features.FeatureRegistry
import com.allevan.event.performers.conditions.IsInMyPerformersCondition
import kotlinx.coroutines.Dispatchers
import schedule.MyScheduleFilter
import androidx.lifecycle.ViewModel
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.performers3.PerformersViewModel
import app.ui3.ViewModelFactory
import app.util.unwrap
import com.allevan.interfacekit.filtering.FilteringHandler
import localization.LocalizationService2
import resolver.WidgetResolver

/**
 * The performers' bindings, as PerformersBindings binds them (that module waits for the R8-merged
 * factories it names and for the performer screens and widgets): the performer repository, the
 * user's performers ("MyPerformers", sent as remote state), the IsInMyPerformers condition, the
 * performers list feature with its view model (and the screens' view model factory) and the
 * performer detail feature, and the performers as the generic list's items ("ListProvider.Performers")
 * with that list (Event.PerformersList/2).
 */
class PerformerBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(PerformerRepository::class, BindingScope.PROVIDER, Unit, PerformersDefinitions(0.toByte(), 0))
        registry.register(MyScheduleFilter::class, BindingScope.PROVIDER, MY_PERFORMERS, ActivityBindingFactory(0))
        registry.register(ListContentRecord::class, BindingScope.PROVIDER, "ListProvider.Performers", ProviderBindingFactory(0))
        registry.register(JsonCondition::class, BindingScope.PROVIDER, IsInMyPerformersCondition.conditionKey, IsInMyPerformersConditionProvider(MiscBindings(0)))
        FeatureRegistry.register(registry, PerformerDetailFeature.DETAIL_FEATURE_KEY, PerformerDetailFeatureProvider())
        FeatureRegistry.register(registry, PerformersListFeature.LIST_FEATURE_KEY, PerformersListFeatureProvider())
        FeatureRegistry.register(registry, OtherFeature.OTHER_FEATURE_KEY, OtherFeatureProvider())
        // The view model factory of a screen, handing its params to the view model's binding.
        registry.bind(ViewModelFactory::class, BindingScope.PROVIDER, Unit) { params -> ViewModelFactory(params) }
        // The performers list's view model; its param is the list's layout data.
        registry.bind(ViewModel::class, BindingScope.PROVIDER, PerformersViewModel::class.java) { params ->
            val data = params[0] as PerformersListLayoutData
            val filters = mapOf(
                FilteringHandler.Mode.DEFAULT to data.defaultFilters(),
                FilteringHandler.Mode.MY_FAVORITES to data.favoriteConfig?.favoritesFilter,
            )
            @Suppress("UNCHECKED_CAST")
            PerformersViewModel(
                get<PerformerRepository>(),
                unwrap(resolve(FilteringHandler::class, Unit, BindingParams(FilteringHandler.Mode.DEFAULT, filters))) as FilteringHandler,
                get<WidgetResolver>(),
                get<LocalizationService2>(),
                get<MyScheduleFilter<*>>(MY_PERFORMERS) as MyScheduleFilter<String>,
                ServiceLocator.container.currentLocale,
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit

    companion object {
        const val MY_PERFORMERS = "MyPerformers"
    }
}
