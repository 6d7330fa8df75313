package myschedule

import app.modules.AutomationModuleBindings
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The automations of the user's schedule (keeping the activities of its items in the user's
 * activities), bound by their keys, and the runner that sets up the automations the event
 * configuration lists, started once the bindings are in.
 */
class MyScheduleAutomationBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(Automation::class, BindingScope.PROVIDER, MyScheduleAutomation.key, AutomationModuleBindings(0))
        registry.register(Automation::class, BindingScope.PROVIDER, RemoveFromMyActivitiesAutomation.key, ServiceBinder(0))
        registry.register(AutomationRunner::class, BindingScope.PROVIDER, Unit, ActivityBindingFactory(3))
    }

    override fun onBindingsRegistered(resolver: BindingResolver) {
        val runner = MyScheduleAutomationRunner(resolver.get<EventConfigurationHolder>(), resolver.get<AutomationRunner>())
        CoroutineScope(Dispatchers.Default).launch { runner.run() }
    }
}
