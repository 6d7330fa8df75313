package com.allevan.event.activity

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.activity.flow.ContentActivityRepository
import app.activity.viewmodel.ActivityDetailViewModel
import app.serialization.StringDecoder
import app.ui.detail.BaseDetailFragment
import com.allevan.event.scheduleItem.ScheduleItemBindings
import app.activity.flow.ContentActivityRepositoryImpl
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.di2.ActivityBindingFactory
import app.di2.PerformersDefinitions
import app.injection.ServiceBinder
import app.conditions.JsonCondition
import app.source.SourceProvider
import app.ui3.ActivitiesListFactoryBinding
import app.lists.ListContentRecord
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition
import features.FeatureRegistry
import app.util.get
import kotlinx.coroutines.Dispatchers
import schedule.MyScheduleFilter

/**
 * The activities' bindings, as ActivityModule binds them (that module waits for the R8-merged
 * factories it names and for the activity screens): the activity repository, the user's
 * activities ("MyActivities", sent as remote state), the IsInMyActivities condition, the
 * activities list feature with its view model factory, the activities as the generic list's items
 * ("ListProvider.Activities", built by kind 3 of the R8-merged app.injection.ServiceBinder), its version 2
 * (MyActivitiesListProvider) and the activity detail feature.
 */
class ActivityBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        registry.bind(ContentActivityRepository::class, BindingScope.PROVIDER, Unit) {
            ContentActivityRepositoryImpl(get<SourceProvider>(), Dispatchers.IO)
        }
        registry.register(MyScheduleFilter::class, BindingScope.SINGLETON, MY_ACTIVITIES, PerformersDefinitions(0.toByte(), 4))
        registry.register(JsonCondition::class, BindingScope.PROVIDER, IsInMyActivitiesCondition.key, ActivityBindingFactory(4))
        registry.bind(ActivityDetailViewModel::class, BindingScope.PROVIDER, Unit) { params ->
            @Suppress("UNCHECKED_CAST")
            ActivityDetailViewModel(
                get(), get(), get(),
                get<MyScheduleFilter<*>>(ScheduleItemBindings.MY_SCHEDULE) as MyScheduleFilter<Long>,
                get<MyScheduleFilter<*>>(MY_ACTIVITIES) as MyScheduleFilter<Long>,
            ).apply {
                // The detail's tags come with the screen's layout data, in its arguments.
                val arguments = (params.values.firstOrNull() as? CreationExtras)?.get(DEFAULT_ARGS_KEY)
                arguments?.getString(BaseDetailFragment.LAYOUT_DATA)?.let {
                    displayTags = get<StringDecoder>().decode(it, ActivityDetailLayoutData.serializer()).tags
                }
            }
        }
        FeatureRegistry.register(registry, ActivityDetailFeature.ACTIVITY_DETAIL_KEY) { _: BindingResolver, _: BindingParams -> ACTIVITY_DETAIL.invoke() }
        FeatureRegistry.register(registry, ActivitiesListFeature.ACTIVITIES_LIST_KEY) { _: BindingResolver, _: BindingParams -> ACTIVITIES_LIST.invoke() }
        registry.register(ListContentRecord::class, BindingScope.PROVIDER, "ListProvider.Activities", ServiceBinder(3))
        FeatureRegistry.register(registry, MyActivitiesListProvider.MY_ACTIVITIES_KEY) { _: BindingResolver, _: BindingParams -> MY_ACTIVITIES_LIST.create() }
        registry.bind(ActivitiesListFactoryBinding::class, BindingScope.PROVIDER, Unit) { params ->
            ActivitiesListFactoryBinding(this, params[0] as ActivitiesListLayoutData)
        }
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit

    companion object {
        const val MY_ACTIVITIES = "MyActivities"

        /** The features' constructor references: each lookup builds a new feature. */
        private val ACTIVITY_DETAIL = ActivityDetailFeatureConstructor(0, ActivityDetailFeature::class.java, "<init>", "<init>()V", 0)
        private val ACTIVITIES_LIST = ActivitiesListFeatureConstructor(0, ActivitiesListFeature::class.java, "<init>", "<init>()V", 0)
        private val MY_ACTIVITIES_LIST = MyActivitiesListProviderConstructor(0, MyActivitiesListProvider::class.java, "<init>", "<init>()V", 0)
    }
}
