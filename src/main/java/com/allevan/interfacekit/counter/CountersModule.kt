package com.allevan.interfacekit.counter

import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.get
import app.widgets3.WidgetRegistry
import com.allevan.event.activity.ActivityCounter
import com.allevan.event.performers.CounterDefinitions
import com.allevan.event.scheduleItem.ScheduleCounter
import com.allevan.interfacekit.widgets.initializer.CounterWidget
import com.allevan.maps.common.MyLocationsCounter
import geofence.GeofenceLogger
import kotlinx.serialization.json.JsonElement
import schedule.MyScheduleFilter

/**
 * The counters' bindings, as CounterModule, ActivityModule, ScheduleItemModule, PerformersBindings
 * and the merged factories bind them (they wait in left-out): the counter resolver, each counter
 * under its key (built with the parameters as its first argument over the user's kept items of
 * its kind) and the title counter widget.
 */
class CountersModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(CounterResolver::class, BindingScope.PROVIDER, Unit) {
            CounterResolver(ServiceLocator.container, get<GeofenceLogger>())
        }
        registry.bind(Counter::class, BindingScope.PROVIDER, ScheduleCounter.counterKey) {
            ScheduleCounter(it[0] as JsonElement, get<MyScheduleFilter<*>>("MySchedule"), get<GeofenceLogger>())
        }
        registry.bind(Counter::class, BindingScope.PROVIDER, ActivityCounter.KEY) {
            ActivityCounter(it[0] as JsonElement, get<MyScheduleFilter<*>>("MyActivities"), get<GeofenceLogger>())
        }
        registry.bind(Counter::class, BindingScope.PROVIDER, CounterDefinitions.COUNTER_KEY) {
            CounterDefinitions(it[0] as JsonElement, get<MyScheduleFilter<*>>("MyPerformers"), get<GeofenceLogger>())
        }
        registry.bind(Counter::class, BindingScope.PROVIDER, MyLocationsCounter.key) {
            MyLocationsCounter(it[0] as JsonElement, get<MyScheduleFilter<*>>("MyLocations"), get<GeofenceLogger>())
        }
        WidgetRegistry.registerProvider(registry, CounterWidget.key) { resolver: BindingResolver, _: BindingParams ->
            CounterWidget(resolver.get<CounterResolver>())
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
