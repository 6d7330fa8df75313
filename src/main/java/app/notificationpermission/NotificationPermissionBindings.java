/*
 * Registers two bindings in the registry it is given. The first is a PROVIDER binding for
 * JsonCondition under NotificationPermissionCondition.KEY, whose ProviderFunction builds the
 * condition through NotificationConditionResolver. The second is a SINGLETON binding for
 * NotificationPermissionService under Unit.INSTANCE, built through NotificationServiceResolver
 * from a PermissionManager and a DeviceInfo. The condition provider depends on that service
 * binding when it runs.
 */
package app.notificationpermission;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.I_2;

import kotlin.reflect.KClass;

import app.conditions.JsonCondition;
import app.conditions.ProviderFunction;
import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;
import app.di.registry.BindingRegistry;
import app.di.assembly.BindingsModule;
import app.notificationservice.NotificationPermissionService;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

public final class NotificationPermissionBindings implements BindingsModule {
    @Override
    public final void registerBindings(BindingRegistry registry) {
        NotificationPermissionCondition.Companion.getClass();
        ConditionInfo.Key key = NotificationPermissionCondition.KEY;
        NotificationPermissionConditionFactory notificationPermissionConditionFactory = NotificationPermissionConditionFactory.INSTANCE;
        NotificationConditionResolver notificationConditionResolver = new NotificationConditionResolver();
        ProviderFunction providerFunction = new ProviderFunction((Function2) notificationConditionResolver);
        I_2 reflectionFactory = H_2.a;
        KClass conditionClass = reflectionFactory.b(JsonCondition.class);
        BindingScope bindingScope = BindingScope.PROVIDER;
        // The registry passed in must be a BindingRegistrar; any other BindingRegistry
        // implementation makes this cast throw ClassCastException.
        BindingRegistrar bindingRegistrar = (BindingRegistrar) registry;
        // Keyed by the condition KEY rather than Unit.INSTANCE, so this JsonCondition binding is
        // told apart from others by that key.
        bindingRegistrar.register(conditionClass, bindingScope, key, providerFunction);
        PermissionServiceFactory permissionServiceFactory = PermissionServiceFactory.INSTANCE;
        NotificationServiceResolver notificationServiceResolver = new NotificationServiceResolver();
        // The service is a SINGLETON under Unit.INSTANCE, the same qualifier NotificationConditionResolver
        // uses to look it up.
        bindingRegistrar.register(reflectionFactory.b(NotificationPermissionService.class), BindingScope.SINGLETON, Unit.INSTANCE, notificationServiceResolver);
    }

    /**
     * Does nothing after registration; all setup happens in registerBindings.
     */
    @Override
    public final void onBindingsRegistered(app.di.resolver.BindingResolver bindingScope) {
    }
}
