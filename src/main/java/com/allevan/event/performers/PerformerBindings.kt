package com.allevan.event.performers

import app.common.ProjectUrlResolver
import app.conditions.JsonCondition
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.di2.MyPerformersCollection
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

/**
 * The performers' bindings, as PerformersBindings binds them (that module waits for the R8-merged
 * factories it names and for the performer screens and widgets): the performer repository, the
 * user's performers ("MyPerformers", sent as remote state), the IsInMyPerformers condition and the
 * performer detail feature.
 */
class PerformerBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(PerformerRepository::class, BindingScope.PROVIDER, Unit) {
            PerformerRepositoryImpl(get<SourceProvider>(), Dispatchers.IO)
        }
        registry.bind(MyScheduleFilter::class, BindingScope.PROVIDER, MY_PERFORMERS) {
            MyPerformersCollection(get<RemoteStateStore>(), LazyBinding(ProjectUrlResolver::class, this, Unit), get<PerformerRepository>())
        }
        registry.bind(JsonCondition::class, BindingScope.PROVIDER, IsInMyPerformersCondition.conditionKey) {
            @Suppress("UNCHECKED_CAST")
            IsInMyPerformersCondition(get<MyScheduleFilter<*>>(MY_PERFORMERS) as MyScheduleFilter<String>)
        }
        FeatureRegistry.register(registry, PerformerDetailFeature.DETAIL_FEATURE_KEY, PerformerDetailFeatureProvider())
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit

    companion object {
        const val MY_PERFORMERS = "MyPerformers"
    }
}
