package app.notificationpermission;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import app.di.core.BindingParams;
import app.di.scope.BindingScope;
import app.notificationservice.NotificationPermissionService;

/**
 * Runs on every condition lookup because the binding is in PROVIDER scope. The incoming params are
 * not used.
 */
public final class NotificationConditionResolver implements p_2 {
    @Override
    public final Object n(Object scope, Object params) {
        BindingScope bindingScope = (BindingScope) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        NotificationPermissionConditionFactory notificationPermissionConditionFactory = NotificationPermissionConditionFactory.INSTANCE;
        // Looks up the service with D_2.a and empty params, the same key the SINGLETON binding was
        // registered with.
        return notificationPermissionConditionFactory.f(E0.m_2.h(bindingScope.get(H_2.a.b(NotificationPermissionService.class), D_2.a, new BindingParams(new Object[0]))));
    }
}
