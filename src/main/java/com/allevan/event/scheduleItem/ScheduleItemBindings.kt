package com.allevan.event.scheduleItem

import app.common.ProjectUrlResolver
import app.conditions.JsonCondition
import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.event.EventConfigurationHolder
import app.feature.FeatureInfoProvider
import app.remotestate.RemoteStateStore
import app.source.SourceProvider
import app.util.get
import binding.LazyBinding
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import com.allevan.interfacekit.navigation.route.RouteNavigator
import event.reminder.ReminderHandler
import event.reminder.ReminderPresenter
import kotlinx.coroutines.Dispatchers
import myschedule.MyScheduleItemSelection
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import schedule.item.flow.ScheduleRepositoryImpl

/**
 * The schedule items' bindings, as ScheduleItemModule binds them (that module waits for the
 * R8-merged factories it names and for the schedule screens): the schedule repository, the user's
 * schedule ("MySchedule", sent as remote state, with the reminders prompt on the first add), the
 * IsInMySchedule condition, and the event configuration with the reminders presenter.
 */
class ScheduleItemBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(ScheduleRepository::class, BindingScope.PROVIDER, Unit) {
            ScheduleRepositoryImpl(get<SourceProvider>(), Dispatchers.IO)
        }
        registry.bind(EventConfigurationHolder::class, BindingScope.SINGLETON, Unit) { EventConfigurationHolder() }
        registry.bind(FeatureInfoProvider::class, BindingScope.PROVIDER, Unit) { FeatureInfoProvider() }
        registry.bind(ReminderHandler::class, BindingScope.PROVIDER, Unit) {
            ReminderPresenter(get<RouteNavigator>(), get<FeatureInfoProvider>(), LazyBinding(ProjectUrlResolver::class, this, Unit), get<EventConfigurationHolder>())
        }
        registry.bind(MyScheduleFilter::class, BindingScope.PROVIDER, MY_SCHEDULE) {
            MyScheduleItemSelection(get<ScheduleRepository>(), get<RemoteStateStore>(), LazyBinding(ProjectUrlResolver::class, this, Unit), get<ReminderHandler>())
        }
        registry.bind(JsonCondition::class, BindingScope.PROVIDER, IsInMyScheduleCondition.KEY) {
            @Suppress("UNCHECKED_CAST")
            IsInMyScheduleCondition(get<MyScheduleFilter<*>>(MY_SCHEDULE) as MyScheduleFilter<Long>)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit

    companion object {
        const val MY_SCHEDULE = "MySchedule"
    }
}
