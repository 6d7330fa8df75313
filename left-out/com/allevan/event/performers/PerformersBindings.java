/*
 * Registers the performers module's bindings with the dependency registry in one pass. The
 * registrations cover a PerformerRepository provider, a MyScheduleFilter, a list content record,
 * two ViewModel providers, three screen features, a widget collection, a search entry parser, a
 * JSON condition and a counter. Each bind call pairs a class reference from H_2.a.b with the
 * PROVIDER kind, a qualifier (default tag, string, class or typed key) and a callable that builds
 * the value later. Features and the widget collection go through the FeatureRegistry and
 * WidgetRegistry helpers instead of calling bind directly.
 */
package com.allevan.event.performers;

import Fc.D_2;

import Tc.H_2;
import Tc.I_2;
import Tc.m_2;

import androidx.lifecycle.ViewModel;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.event.performers.conditions.IsInMyPerformersCondition;
import com.allevan.event.searchProvider.PerformersSearchProvider;
import com.allevan.interfacekit.counter.Counter;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.search.logic.SearchProviderKey;
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import app.conditions.JsonCondition;

import dimodule.BindingsModule;

import diregistrar.BindingKind;
import diregistrar.BindingRegistrar;

import diregistry.BindingRegistry;

import discope.BindingScope;

import featureregistry.FeatureRegistry;

import lists.ListContentRecord;

import myschedule.MyScheduleFilter;

import app.di2.ActivityBindingFactory;
import app.di2.CounterBindings;
import app.di2.MiscBindings;
import app.di2.PerformersDefinitions;
import app.di2.ProviderBindingFactory;
import app.di2.ScheduleListViewModelProvider;
import app.di2.ServiceBindings;

import performerwidgets.PerformerWidgetCollection;

import app.performers2.PerformerRepository;

import app.search.SearchEntryParser;

import viewmodels.ListViewModel;
import app.performers3.PerformerFlowBuilder;

import app.widgets3.WidgetRegistry;

public final class PerformersBindings implements BindingsModule {
    /**
     * Left empty because this module does no work once its bindings are registered.
     */
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        // Registered under the default tag D_2.a, the same tag PerformerWidgetCollectionProvider
        // and PerformersSearchProviderBinding use when they resolve PerformerRepository.
        PerformersDefinitions performersDefinitions = new PerformersDefinitions((byte) 0, 0);
        D_2 defaultTag = D_2.a;
        I_2 reflection = H_2.a;
        ad.c_2 repositoryClass = reflection.b(PerformerRepository.class);
        BindingKind provider = BindingKind.PROVIDER;
        // bind is called on BindingRegistrar, so the registry is cast once here and reused for
        // every later bind call. If the registry is not a BindingRegistrar, this throws
        // ClassCastException before any feature is registered.
        BindingRegistrar bindingRegistrar = (BindingRegistrar) bindingRegistry;
        bindingRegistrar.bind(repositoryClass, provider, defaultTag, performersDefinitions);
        ActivityBindingFactory activityBindingFactory = new ActivityBindingFactory(0);
        // Qualified by the string MyPerformers, so a lookup has to pass that same string to reach
        // this binding.
        bindingRegistrar.bind(reflection.b(MyScheduleFilter.class), provider, "MyPerformers", activityBindingFactory);
        // Touching the companion and reading the non-constant LOADED field forces both classes to
        // initialize before the feature is registered. The local value is not used afterwards.
        PerformersListFeature.Companion.getClass();
        FeatureKey featureKey = PerformersListFeature.LIST_FEATURE_KEY;
        int listFactoryLoaded = PerformersListFeatureFactory.LOADED;
        FeatureRegistry.register(bindingRegistry, featureKey, new PerformersListFeatureProvider());
        // Same initialization pattern as above, for OtherFeature and OtherFeatureFactory.
        OtherFeature.Companion.getClass();
        FeatureKey featureKey2 = OtherFeature.OTHER_FEATURE_KEY;
        int otherFactoryLoaded = OtherFeatureFactory.LOADED;
        FeatureRegistry.register(bindingRegistry, featureKey2, new OtherFeatureProvider());
        m_2.e(ListContentRecord.Companion, "<this>");
        ProviderBindingFactory providerBindingFactory = new ProviderBindingFactory(0);
        // ListContentRecord is qualified by a string naming the performers list provider.
        bindingRegistrar.bind(reflection.b(ListContentRecord.class), provider, "ListProvider.Performers", providerBindingFactory);
        ScheduleListViewModelProvider scheduleListViewModelProvider = new ScheduleListViewModelProvider(0);
        ListProviderViewModelBinding listProviderViewModelBinding = new ListProviderViewModelBinding(scheduleListViewModelProvider);
        // Qualified by the ListViewModel class, which keeps it apart from the detail ViewModel
        // binding below that uses PerformerFlowBuilder as its qualifier.
        bindingRegistrar.bind(reflection.b(ViewModel.class), provider, ListViewModel.class, listProviderViewModelBinding);
        // Same initialization pattern again, for the detail feature and its factory.
        PerformerDetailFeature.Companion.getClass();
        FeatureKey featureKey3 = PerformerDetailFeature.DETAIL_FEATURE_KEY;
        int detailFactoryLoaded = PerformerDetailFeatureFactory.LOADED;
        FeatureRegistry.register(bindingRegistry, featureKey3, new PerformerDetailFeatureProvider());
        ServiceBindings serviceBindings = new ServiceBindings(0);
        DetailViewModelBinding detailViewModelBinding = new DetailViewModelBinding(serviceBindings);
        bindingRegistrar.bind(reflection.b(ViewModel.class), provider, PerformerFlowBuilder.class, detailViewModelBinding);
        PerformerWidgetCollection.Companion.getClass();
        WidgetCollectionConfiguration.Instance.WidgetKey widgetKey = PerformerWidgetCollection.WIDGET_KEY;
        // This local is never passed on, because PerformerWidgetCollectionProvider fetches
        // PerformerWidgetCollectionFactory.INSTANCE itself.
        PerformerWidgetCollectionFactory performerWidgetCollectionFactory = PerformerWidgetCollectionFactory.INSTANCE;
        // WidgetRegistry takes the cast registrar, while FeatureRegistry above receives the
        // original registry.
        WidgetRegistry.registerProvider(bindingRegistrar, widgetKey, new PerformerWidgetCollectionProvider());
        PerformersSearchProvider.Companion.getClass();
        SearchProviderKey searchProviderKey = PerformersSearchProvider.KEY;
        // Also unused here: PerformersSearchProviderBinding reads the factory instance on its own.
        PerformersSearchProviderFactory performersSearchProviderFactory = PerformersSearchProviderFactory.INSTANCE;
        PerformersSearchProviderBinding performersSearchProviderBinding = new PerformersSearchProviderBinding();
        // Keyed by PerformersSearchProvider.KEY. Its provider resolves the repository,
        // localization service and link resolver only when the binding is looked up.
        bindingRegistrar.bind(reflection.b(SearchEntryParser.class), provider, searchProviderKey, performersSearchProviderBinding);
        IsInMyPerformersCondition.Companion.getClass();
        ConditionInfo.Key conditionKey = IsInMyPerformersCondition.conditionKey;
        // The condition and counter bindings follow the same shape: a typed key as qualifier and a
        // thin provider wrapping a helper created here with argument 0.
        MiscBindings miscBindings = new MiscBindings(0);
        IsInMyPerformersConditionProvider isInMyPerformersConditionProvider = new IsInMyPerformersConditionProvider(miscBindings);
        bindingRegistrar.bind(reflection.b(JsonCondition.class), provider, conditionKey, isInMyPerformersConditionProvider);
        CounterDefinitions.Companion.getClass();
        Counter.Key counterKey = CounterDefinitions.COUNTER_KEY;
        CounterBindings counterBindings = new CounterBindings(0);
        CounterProvider counterProvider = new CounterProvider(counterBindings);
        bindingRegistrar.bind(reflection.b(Counter.class), provider, counterKey, counterProvider);
    }
}
