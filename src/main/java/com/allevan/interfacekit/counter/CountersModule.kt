package com.allevan.interfacekit.counter

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.get
import app.widgets3.WidgetRegistry
import com.allevan.event.activity.ActivityCounter
import app.di2.CounterBindings
import app.di2.ProviderBindingFactory
import com.allevan.event.performers.CounterDefinitions
import com.allevan.event.performers.CounterProvider
import com.allevan.event.scheduleItem.ScheduleCounter
import com.allevan.interfacekit.widgets.initializer.CounterWidget
import com.allevan.maps.common.MyLocationsCounter
import com.allevan.maps.common.MyLocationsCounterBinding

/**
 * The counters' bindings, as ActivityModule, ScheduleItemModule and PerformersBindings bind them
 * (they wait in left-out): each counter under its key (built with the parameters as its first
 * argument over the user's kept items of its kind) and the title counter widget. CounterModule
 * binds the counter resolver.
 */
class CountersModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(Counter::class, BindingScope.PROVIDER, ScheduleCounter.counterKey, CounterBindings(1))
        registry.register(Counter::class, BindingScope.PROVIDER, ActivityCounter.KEY, ProviderBindingFactory(4))
        registry.register(Counter::class, BindingScope.PROVIDER, CounterDefinitions.COUNTER_KEY, CounterProvider(CounterBindings(0)))
        registry.register(Counter::class, BindingScope.PROVIDER, MyLocationsCounter.key, MyLocationsCounterBinding())
        WidgetRegistry.registerProvider(registry, CounterWidget.key) { resolver: BindingResolver, _: BindingParams ->
            CounterWidget(resolver.get<CounterResolver>())
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
