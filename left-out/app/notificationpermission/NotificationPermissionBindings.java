package app.notificationpermission;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.I_2;

import ad.c_2;

import app.conditions.JsonCondition;
import app.conditions.ProviderFunction;
import app.di.binding.BindingRegistrar;
import app.di.binding.BindingScope;
import app.di.core.BindingRegistry;
import app.di.module.BindingsModule;
import app.notificationservice.NotificationPermissionService;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

/**
 * Registers two bindings: a notification-permission condition and the permission service it
 * depends on. Keeps no state.
 */
public final class NotificationPermissionBindings implements BindingsModule {
    @Override
    public final void registerBindings(BindingRegistry registry) {
        NotificationPermissionCondition.Companion.getClass();
        ConditionInfo.Key key = NotificationPermissionCondition.KEY;
        NotificationPermissionConditionFactory notificationPermissionConditionFactory = NotificationPermissionConditionFactory.INSTANCE;
        NotificationConditionResolver notificationConditionResolver = new NotificationConditionResolver();
        ProviderFunction providerFunction = new ProviderFunction((p_2) notificationConditionResolver);
        I_2 reflectionFactory = H_2.a;
        c_2 conditionClass = reflectionFactory.b(JsonCondition.class);
        BindingScope bindingScope = BindingScope.PROVIDER;
        // The cast assumes the registry passed in also implements BindingRegistrar. Any other
        // registry throws ClassCastException.
        BindingRegistrar bindingRegistrar = (BindingRegistrar) registry;
        // The condition is bound under JsonCondition with the condition's KEY in PROVIDER scope,
        // so every lookup runs the resolver again.
        bindingRegistrar.register(conditionClass, bindingScope, key, providerFunction);
        PermissionServiceFactory permissionServiceFactory = PermissionServiceFactory.INSTANCE;
        NotificationServiceResolver notificationServiceResolver = new NotificationServiceResolver();
        // The service is a SINGLETON under D_2.a, the same qualifier NotificationConditionResolver
        // uses to look it up.
        bindingRegistrar.register(reflectionFactory.b(NotificationPermissionService.class), BindingScope.SINGLETON, D_2.a, notificationServiceResolver);
    }

    @Override
    public final void onBindingsRegistered(app.di.scope.BindingScope bindingScope) {
    }
}
