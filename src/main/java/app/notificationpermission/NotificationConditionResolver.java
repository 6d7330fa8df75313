/*
 * Resolves a notification permission condition inside the container. From the resolver scope it
 * fetches the NotificationPermissionService, passes the result through DateParser.unwrap and hands
 * it to NotificationPermissionConditionFactory.INSTANCE, which constructs a
 * NotificationPermissionCondition around it. NotificationPermissionBindings wraps this class in a
 * ProviderFunction registered for JsonCondition, so the service is looked up only when a condition
 * is requested.
 */
package app.notificationpermission;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import app.notificationservice.NotificationPermissionService;

public final class NotificationConditionResolver implements Function2 {
    @Override
    public final Object invoke(Object scope, Object params) {
        BindingResolver bindingScope = (BindingResolver) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        NotificationPermissionConditionFactory notificationPermissionConditionFactory = NotificationPermissionConditionFactory.INSTANCE;
        // Looks up the service with Unit.INSTANCE and empty params, the same key the SINGLETON binding was
        // registered with.
        return notificationPermissionConditionFactory.invoke(app.util.DateParser.unwrap(bindingScope.get(H_2.a.b(NotificationPermissionService.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
