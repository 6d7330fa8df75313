/*
 * Registers the schedule feature's bindings with the registry: a ScheduleRepository provider, two
 * ViewModel providers, the detail and list navigation features, a MyScheduleFilter, a Counter and
 * a JsonCondition. Each registration passes the value factory.b gives for the bound class,
 * BindingKind.PROVIDER, a qualifier and a provider. Every provider object is built once per
 * registerBindings call and reused for each resolution. Most providers are anonymous p_2 classes
 * whose n casts its two arguments to BindingScope and BindingParams before building or delegating.
 */
package com.allevan.event.scheduleItem;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.I_2;
import Tc.m_2;

import androidx.lifecycle.ViewModel;

import binding.BindingParams;
import binding.BindingRegistry;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.interfacekit.counter.Counter;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import app.conditions.JsonCondition;

import app.schedule.detail.ScheduleItemDetailFeature;

import app.modules2.BindingFactory;

import injection.BindingsModule;

import items.MyScheduleFilter;

import navigation.FeatureRegistry;

import app.di2.CounterBindings;
import app.di2.MiscBindings;
import app.di2.ProviderBindingFactory;
import app.di2.ScheduleListViewModelProvider;
import app.di2.ServiceBindings;

import registration.BindingKind;
import registration.BindingRegistrar;

import schedule.item.flow.ScheduleRepository;

import scope.BindingScope;

import app.schedule2.ScheduleDetailSource;

public final class ScheduleItemModule implements BindingsModule {

    /**
     * Left empty, so nothing runs when the bindings are registered in a scope; all setup lives in
     * registerBindings.
     */
    @Override
    public final void onBindingsRegistered(BindingScope scope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        // This qualifier is passed only to the ScheduleRepository registration. The later
        // registrations each pass their own qualifier: a class, a feature key, a string or a
        // counter or condition key.
        D_2 qualifier = D_2.a;
        I_2 factory = H_2.a;
        // This factory is handed to the registry as it is, with no wrapper, unlike the ViewModel,
        // Counter and condition factories below.
        ProviderBindingFactory scheduleRepositoryFactory = new ProviderBindingFactory(3);
        ((BindingRegistrar) bindingRegistry).register(
                factory.b(ScheduleRepository.class),
                BindingKind.PROVIDER,
                qualifier,
                scheduleRepositoryFactory
        );
        // Both ViewModel registrations use the same factory.b(ViewModel.class) value and differ
        // only by qualifier, ScheduleListViewModel.class here and ScheduleDetailSource.class
        // below. That qualifier is therefore the only thing that tells them apart.
        ScheduleListViewModelProvider singleViewModelFactory = new ScheduleListViewModelProvider(2);
        ((BindingRegistrar) bindingRegistry).register(
                factory.b(ViewModel.class),
                BindingKind.PROVIDER,
                ScheduleListViewModel.class,
                new p_2() {
                    @Override
                    public final Object n(Object receiver, Object arguments) {
                        // Casts fail with ClassCastException if the registry passes anything other
                        // than a scope and params. The cast of the factory result to ViewModel
                        // likewise fails at resolution time if the factory returns another type.
                        BindingScope bindProvider = (BindingScope) receiver;
                        BindingParams bindingParams = (BindingParams) arguments;
                        m_2.e(bindProvider, "$this$bindProvider");
                        m_2.e(bindingParams, "params");
                        return (ViewModel) singleViewModelFactory.n(bindProvider, bindingParams);
                    }
                }
        );
        ServiceBindings dataSrcFactory = new ServiceBindings(2);
        ((BindingRegistrar) bindingRegistry).register(
                factory.b(ViewModel.class),
                BindingKind.PROVIDER,
                ScheduleDetailSource.class,
                new p_2() {
                    @Override
                    public final Object n(Object receiver, Object arguments) {
                        BindingScope bindProvider = (BindingScope) receiver;
                        BindingParams bindingParams = (BindingParams) arguments;
                        m_2.e(bindProvider, "$this$bindProvider");
                        m_2.e(bindingParams, "params");
                        return (ViewModel) dataSrcFactory.n(bindProvider, bindingParams);
                    }
                }
        );
        ScheduleItemDetailFeature.Companion.getClass();
        FeatureKey key = ScheduleItemDetailFeature.FEATURE_KEY;
        // Reading the field initializes the constructor reference class
        int detailArity = ScheduleFeatureConstructorRef.ARITY;
        // The provider ignores the scope and params beyond the m_2.e calls and returns a new
        // ScheduleItemDetailFeature on each call, so no feature instance is ever shared between
        // resolutions.
        FeatureRegistry.register(bindingRegistry, key, new p_2() {
            @Override
            public final Object n(Object receiver, Object arguments) {
                BindingScope bindProvider = (BindingScope) receiver;
                BindingParams it = (BindingParams) arguments;
                m_2.e(bindProvider, "<this>");
                m_2.e(it, "it");
                int arity = ScheduleFeatureConstructorRef.ARITY;
                return new ScheduleItemDetailFeature();
            }
        });
        ScheduleFeature.Companion.getClass();
        key = ScheduleFeature.FEATURE_KEY;
        // Reading ARITY forces the static initializer of ScheduleListConstructorRef to run before
        // the list feature is registered, as happens for the detail feature above.
        int listArity = ScheduleListConstructorRef.ARITY;
        // The list feature is registered under ScheduleFeature.FEATURE_KEY and, like the detail
        // feature, is constructed fresh for each request.
        FeatureRegistry.register(bindingRegistry, key, new p_2() {
            @Override
            public final Object n(Object receiver, Object arguments) {
                BindingScope bindProvider = (BindingScope) receiver;
                BindingParams it = (BindingParams) arguments;
                m_2.e(bindProvider, "<this>");
                m_2.e(it, "it");
                int arity = ScheduleListConstructorRef.ARITY;
                return new ScheduleFeature();
            }
        });
        ((BindingRegistrar) bindingRegistry).register(
                factory.b(MyScheduleFilter.class),
                BindingKind.PROVIDER,
                "MySchedule",
                new MiscBindings(1)
        );
        ScheduleCounter.Companion.getClass();
        // The counter is registered under the key held by ScheduleCounter, so any lookup must use
        // that same key object to reach this provider.
        Counter.Key key2 = ScheduleCounter.counterKey;
        CounterBindings counterFactory = new CounterBindings(1);
        ((BindingRegistrar) bindingRegistry).register(
                factory.b(Counter.class),
                BindingKind.PROVIDER,
                key2,
                new p_2() {
                    @Override
                    public final Object n(Object receiver, Object arguments) {
                        BindingScope bindProvider = (BindingScope) receiver;
                        BindingParams bindingParams = (BindingParams) arguments;
                        m_2.e(bindProvider, "$this$bindProvider");
                        m_2.e(bindingParams, "params");
                        return (Counter) counterFactory.n(bindProvider, bindingParams);
                    }
                }
        );
        IsInMyScheduleCondition.Companion.getClass();
        // The condition provider is keyed by IsInMyScheduleCondition.KEY, and its factory result
        // is cast to JsonCondition on each resolution.
        ConditionInfo.Key key4 = IsInMyScheduleCondition.KEY;
        BindingFactory conditionFactory = new BindingFactory(4);
        ((BindingRegistrar) bindingRegistry).register(
                factory.b(JsonCondition.class),
                BindingKind.PROVIDER,
                key4,
                new p_2() {
                    @Override
                    public final Object n(Object receiver, Object arguments) {
                        BindingScope bindProvider = (BindingScope) receiver;
                        BindingParams bindingParams = (BindingParams) arguments;
                        m_2.e(bindProvider, "$this$bindProvider");
                        m_2.e(bindingParams, "params");
                        return (JsonCondition) conditionFactory.n(bindProvider, bindingParams);
                    }
                }
        );
    }
}
