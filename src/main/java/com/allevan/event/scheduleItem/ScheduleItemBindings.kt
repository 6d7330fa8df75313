package com.allevan.event.scheduleItem

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.common.ProjectUrlResolver
import app.di.ModuleBindings
import app.schedule.detail.ScheduleItemDetailFeature
import app.schedule2.ScheduleDetailSource
import app.data.ScheduleItemStore
import app.di.locator.ServiceLocator
import app.stage.StageRepository
import app.tasks.TimedTaskFactory
import app.timeslot.TimeSlotRepository
import background.BackgroundFlowFactory
import app.conditions.JsonCondition
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.event.EventConfigurationHolder
import app.feature.FeatureInfoProvider
import app.source.SourceProvider
import app.log.logError
import app.util.get
import binding.LazyBinding
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import com.allevan.interfacekit.navigation.route.RouteNavigator
import event.reminder.ReminderHandler
import features.FeatureRegistry
import event.reminder.RemindersFeature
import event.reminder.model.RemindersViewModel
import app.notificationservice.NotificationPermissionService
import app.permissions.PermissionManager
import geofence.GeofenceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import localization.LocalizationService2
import sync.await
import reminders.RemindersService
import reminders.ScheduleRemindersService
import timezone.TimeZoneSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import androidx.lifecycle.ViewModel
import app.conditions.ConditionSetEvaluator
import app.store.Store
import app.util.unwrap
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.event.scheduleItem.viewmodel.ScheduleReducer
import com.allevan.interfacekit.filtering.FilteringHandler
import metrics.MetricsListener
import myschedule.MyScheduleAutomationBindings
import schedule.MyScheduleFilter
import schedule.item.flow.ScheduleRepository
import app.di2.ProviderBindingFactory
import app.di2.MiscBindings

/**
 * The schedule items' bindings, as ScheduleItemModule binds them (that module waits for the
 * R8-merged factories it names and for the schedule screens): the schedule repository, the user's
 * schedule ("MySchedule", sent as remote state, with the reminders prompt on the first add), the
 * IsInMySchedule condition, the event configuration (which the content's event recipe publishes), the
 * reminders presenter (through ModuleBindings), the reminders picker's view model, the reminders service and the schedule, schedule item detail and reminders picker features, which keeps the reminders of the user's schedule
 * scheduled from the start, and the automations of the user's schedule with their runner.
 */
class ScheduleItemBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.register(ScheduleRepository::class, BindingScope.PROVIDER, Unit, ProviderBindingFactory(3))
        registry.bind(EventConfigurationHolder::class, BindingScope.SINGLETON, Unit) { EventConfigurationHolder() }
        FeatureRegistry.register(registry, ScheduleFeature.FEATURE_KEY) { _: BindingResolver, _: BindingParams -> SCHEDULE.a() }
        FeatureRegistry.register(registry, ScheduleItemDetailFeature.FEATURE_KEY) { _: BindingResolver, _: BindingParams -> SCHEDULE_ITEM_DETAIL.a() }
        FeatureRegistry.register(registry, RemindersFeature.FEATURE_KEY) { _: BindingResolver, _: BindingParams -> RemindersFeature() }
        registry.bind(FeatureInfoProvider::class, BindingScope.PROVIDER, Unit) { FeatureInfoProvider() }
        registry.register(ReminderHandler::class, BindingScope.PROVIDER, Unit, ModuleBindings(4))
        registry.register(MyScheduleFilter::class, BindingScope.PROVIDER, MY_SCHEDULE, MiscBindings(1))
        registry.bind(JsonCondition::class, BindingScope.PROVIDER, IsInMyScheduleCondition.KEY) {
            @Suppress("UNCHECKED_CAST")
            IsInMyScheduleCondition(get<MyScheduleFilter<*>>(MY_SCHEDULE) as MyScheduleFilter<Long>)
        }
        registry.include(MyScheduleAutomationBindings())
        // The schedule screen's view model, over its store; its param is the screen's layout data.
        registry.bind(ViewModel::class, BindingScope.PROVIDER, ScheduleListViewModel::class.java) { params ->
            val data = params[0] as ScheduleLayoutData
            val filtering = unwrap(
                resolve(FilteringHandler::class, Unit, BindingParams(FilteringHandler.Mode.DEFAULT, mapOf(FilteringHandler.Mode.DEFAULT to data.filtering))),
            ) as FilteringHandler
            val logger = get<GeofenceLogger>()
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            @Suppress("UNCHECKED_CAST")
            val reducer = ScheduleReducer(
                get<ScheduleRepository>(),
                get<TimeZoneSource>(),
                filtering,
                get<MyScheduleFilter<*>>(MY_SCHEDULE) as MyScheduleFilter<Long>,
                data,
                get<LocalizationService2>(),
                get<RouteNavigator>(),
                get<ReminderHandler>(),
                // The ids of the interests the user picked, as they change.
                flow { emitAll(await(get<ProjectUrlResolver>().projectConfig).get().flow) },
                get<InterestsConfigurationHolder>(),
            ) { event -> get<MetricsListener>().track(event) }
            val store = Store(reducer, { e -> logger.logError("The schedule could not take an action", e) }, scope)
            ScheduleListViewModel(get<LocalizationService2>(), filtering, get<TimeZoneSource>(), data, store, scope, get<ConditionSetEvaluator>())
                .apply { addCloseable { scope.cancel() } }
        }
        // The schedule item detail's view model, as the app's view model factory finds it by its class.
        registry.bind(ScheduleDetailSource::class, BindingScope.PROVIDER, Unit) {
            @Suppress("UNCHECKED_CAST")
            ScheduleDetailSource(
                ScheduleItemStore(get<ScheduleRepository>()),
                TimeSlotRepository(BackgroundFlowFactory(get<SourceProvider>(), Dispatchers.IO)),
                StageRepository(TimedTaskFactory(get<SourceProvider>(), Dispatchers.IO)),
                get<MyScheduleFilter<*>>(MY_SCHEDULE) as MyScheduleFilter<Long>,
                ServiceLocator.container,
                get<EventConfigurationHolder>(),
            )
        }
        // The reminders picker's view model, as the app's view model factory finds it by its class.
        registry.bind(RemindersViewModel::class, BindingScope.PROVIDER, Unit) {
            RemindersViewModel(get<EventConfigurationHolder>(), LazyBinding(ProjectUrlResolver::class, this, Unit), get<PermissionManager>(), get<NotificationPermissionService>())
        }
        registry.bind(RemindersService::class, BindingScope.SINGLETON, Unit) {
            // The services are looked up before the work manager is set up, so a missing one leaves
            // the work manager untouched.
            val timeZone = get<TimeZoneSource>()
            val localization = get<LocalizationService2>()
            @Suppress("UNCHECKED_CAST")
            val mySchedule = get<MyScheduleFilter<*>>(MY_SCHEDULE) as MyScheduleFilter<Long>
            ScheduleRemindersService(
                workManager(get<Context>()),
                get<CoroutineScope>("singleThreadScope"),
                Dispatchers.IO,
                timeZone,
                localization,
                get<EventConfigurationHolder>(),
                get<ScheduleRepository>(),
                LazyBinding(ProjectUrlResolver::class, this, Unit),
                mySchedule,
            )
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) {
        try {
            resolver.get<RemindersService>().collectScheduleReminders()
        } catch (e: Exception) {
            // Without the services the reminders read (time zone, localization, work manager),
            // no reminder is scheduled and the rest of the app runs on.
            resolver.get<GeofenceLogger>().logError("The schedule reminders could not start", e)
        }
    }

    companion object {
        const val MY_SCHEDULE = "MySchedule"

        /** The features' constructor references: each lookup builds a new feature. */
        private val SCHEDULE = ScheduleListConstructorRef(0, ScheduleFeature::class.java, "<init>", "<init>()V", 0)
        private val SCHEDULE_ITEM_DETAIL = ScheduleFeatureConstructorRef(0, ScheduleItemDetailFeature::class.java, "<init>", "<init>()V", 0)

        /**
         * The app's work manager, set up with the default configuration the first time (the
         * manifest names no initializer for it).
         */
        private fun workManager(context: Context): WorkManagerImpl {
            if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
            return WorkManager.getInstance(context) as WorkManagerImpl
        }
    }
}
