package myschedule

import app.modules.ServiceBinder
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.di2.ActivityBindingFactory
import app.event.EventConfigurationHolder
import app.schedule2.MyScheduleAutomationRunner
import app.util.get
import automation.Automation
import automation.AutomationRunner
import com.allevan.event.activity.ActivityBindings
import com.allevan.event.scheduleItem.ScheduleItemBindings
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository

/**
 * The automations of the user's schedule (keeping the activities of its items in the user's
 * activities), bound by their keys, and the runner that sets up the automations the event
 * configuration lists, started once the bindings are in.
 */
class MyScheduleAutomationBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(Automation::class, BindingScope.PROVIDER, MyScheduleAutomation.key) {
            MyScheduleAutomation(myActivities(), mySchedule(), get<ScheduleRepository>(), CoroutineScope(Dispatchers.IO), get<GeofenceLogger>())
        }
        registry.register(Automation::class, BindingScope.PROVIDER, RemoveFromMyActivitiesAutomation.key, ServiceBinder(0))
        registry.register(AutomationRunner::class, BindingScope.PROVIDER, Unit, ActivityBindingFactory(3))
    }

    override fun onBindingsRegistered(resolver: BindingResolver) {
        val runner = MyScheduleAutomationRunner(resolver.get<EventConfigurationHolder>(), resolver.get<AutomationRunner>())
        CoroutineScope(Dispatchers.Default).launch { runner.run() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun BindingResolver.myActivities() = get<MyScheduleFilter<*>>(ActivityBindings.MY_ACTIVITIES) as MyScheduleFilter<Long>

    @Suppress("UNCHECKED_CAST")
    private fun BindingResolver.mySchedule() = get<MyScheduleFilter<*>>(ScheduleItemBindings.MY_SCHEDULE) as MyScheduleFilter<Long>
}
