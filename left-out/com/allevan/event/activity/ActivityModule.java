/*
 * Registers the activity feature's dependency bindings: a content repository, two view models, the
 * list and detail features, the personal-activities list provider with its list record and
 * schedule filter, a search entry parser, a JSON condition and a counter. Every registrar call
 * goes through the registry cast to BindingRegistrar and takes a class reference from
 * ReflectionSupport.factory. The search entry binding later resolves the repository registered
 * here by the same class and UnitValue tag, together with localization and link resolution
 * services. onBindingsRegistered does nothing once registration is done.
 */
package com.allevan.event.activity;

import bindings.BindingParams;
import bindings.BindingRegistry;
import app.conditions.JsonCondition;
import app.di2.ActivityBindingFactory;
import app.di2.PerformersDefinitions;
import app.di2.ProviderBindingFactory;
import app.evribex.di.BindingFactory;
import lang.UnitValue;
import links.LinkResolver;
import lists.ListContentRecord;
import localization.LocalizationService2;
import modules.BindingsModule;
import providers.RepositoryBindingFactory;
import reflection.ClassReference;
import registration.BindingRegistrar;
import registration.BindingScope;
import registry.FeatureRegistry;
import app.activity.flow.ContentActivityRepository;
import resolution.ResolutionContext;
import results.Results;
import collect.ClassReferenceFactory;
import runtime.ReflectionSupport;
import schedule.MyScheduleFilter;
import app.search.SearchEntryParser;
import app.injection.ServiceBinder;
import app.activity.viewmodel.ActivitiesListViewModel;
import viewmodel.ActivityDetailViewModel;
import viewmodelfactories.ActivitiesListViewModelFactory;

import androidx.lifecycle.ViewModel;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;
import com.allevan.event.searchProvider.ActivitiesSearchProvider;
import com.allevan.interfacekit.counter.Counter;
import com.allevan.interfacekit.search.logic.SearchProviderKey;

import java.util.Arrays;

public final class ActivityModule implements BindingsModule {
    
    @Override
    public final void registerBindings(BindingRegistry registry) {
        
        // Activity repository
        RepositoryBindingFactory repositoryFactory = new RepositoryBindingFactory(4);
        UnitValue noTag = UnitValue.INSTANCE;
        ClassReferenceFactory reflection = ReflectionSupport.factory;
        ClassReference repositoryClass = reflection.classReference(ContentActivityRepository.class);
        BindingScope provider = BindingScope.PROVIDER;
        // The registry must be a BindingRegistrar; any other implementation fails here with
        // ClassCastException before anything has been registered.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        // Registered with UnitValue as its tag, the same tag the search binding below passes when
        // it resolves ContentActivityRepository.
        registrar.register(repositoryClass, provider, noTag, repositoryFactory);
        
        // View models
        ActivitiesListViewModelFactory listViewModelFactory = new ActivitiesListViewModelFactory(7);
        // Both view model bindings share the ViewModel class reference and differ only in the view
        // model class given as the third argument; each lambda casts the factory's result to
        // ViewModel.
        registrar.register(reflection.classReference(ViewModel.class), provider, ActivitiesListViewModel.class,
            (receiver, params) -> (ViewModel) listViewModelFactory.invoke(receiver, params));
        
        BindingFactory detailViewModelFactory = new BindingFactory(6);
        registrar.register(reflection.classReference(ViewModel.class), provider, ActivityDetailViewModel.class,
            (receiver, params) -> (ViewModel) detailViewModelFactory.invoke(receiver, params));
        
        // Features
        FeatureRegistry.register(registry, ActivityDetailFeature.ACTIVITY_DETAIL_KEY,
            (receiver, params) -> new ActivityDetailFeature());
        
        // As with the detail feature above, each feature lambda builds a new instance on every
        // call and ignores its receiver and params.
        FeatureRegistry.register(registry, ActivitiesListFeature.ACTIVITIES_LIST_KEY,
            (receiver, params) -> new ActivitiesListFeature());
        
        // Personal Activities
        FeatureRegistry.register(registry, MyActivitiesListProvider.MY_ACTIVITIES_KEY,
            (receiver, params) -> new MyActivitiesListProvider());
        
        // The qualifier string equals MyActivitiesListProvider.providerName, and the
        // MyScheduleFilter qualifier below equals its listName.
        registrar.register(reflection.classReference(ListContentRecord.class), provider,
            "ListProvider.Activities", new ServiceBinder(3));
        
        // The only registrar call here with SINGLETON scope; every other one uses PROVIDER.
        registrar.register(reflection.classReference(MyScheduleFilter.class), BindingScope.SINGLETON,
            "MyActivities", new PerformersDefinitions((byte) 0, 4));
        
        // Search activities
        SearchProviderKey searchKey = ActivitiesSearchProvider.KEY;
        // Keyed by ActivitiesSearchProvider.KEY; on each resolution the parser is built from three
        // dependencies resolved out of the receiver.
        registrar.register(reflection.classReference(SearchEntryParser.class), provider, searchKey,
            (receiver, params) -> {
                // The receiver must be a ResolutionContext, or this cast throws
                // ClassCastException.
                ResolutionContext context = (ResolutionContext) receiver;
                ActivitiesSearchProviderConstructor constructor = ActivitiesSearchProviderConstructor.INDEX;
                UnitValue tag = UnitValue.INSTANCE;
                ClassReferenceFactory references = ReflectionSupport.factory;
                // Each dependency is resolved with the UnitValue tag and an empty BindingParams,
                // since copying a zero-length array to length 0 still gives an empty array.
                Object[] repositoryArgs = new Object[0];
                // Results.unwrap yields each dependency object; they reach the constructor
                // reference in the order repository, localization service, link resolver, which is
                // the order its invoke casts them.
                Object repository = Results.unwrap(context.resolve(references.classReference(ContentActivityRepository.class), tag,
                    new BindingParams(Arrays.copyOf(repositoryArgs, 0))));
                Object[] localizationArgs = new Object[0];
                Object localizationService = Results.unwrap(context.resolve(references.classReference(LocalizationService2.class), tag,
                    new BindingParams(Arrays.copyOf(localizationArgs, 0))));
                Object[] linkResolverArgs = new Object[0];
                return constructor.invoke(repository, localizationService,
                    Results.unwrap(context.resolve(references.classReference(LinkResolver.class), tag,
                        new BindingParams(Arrays.copyOf(linkResolverArgs, 0)))));
            });
        
        // The condition and counter bindings follow the view model pattern: a factory instance
        // wrapped in a lambda that casts its result to the bound type.
        ConditionInfo.Key conditionKey = IsInMyActivitiesCondition.KEY;
        ActivityBindingFactory conditionFactory = new ActivityBindingFactory(4);
        registrar.register(reflection.classReference(JsonCondition.class), provider, conditionKey,
            (receiver, params) -> (JsonCondition) conditionFactory.invoke(receiver, params));
        
        Counter.Key counterKey = ActivityCounter.KEY;
        ProviderBindingFactory counterFactory = new ProviderBindingFactory(4);
        registrar.register(reflection.classReference(Counter.class), provider, counterKey,
            (receiver, params) -> (Counter) counterFactory.invoke(receiver, params));
    }
    
    /**
     * Nothing runs after the bindings are registered.
     */
    @Override
    public final void onBindingsRegistered(ResolutionContext context) {
    }
    
    
}
