package app.notificationpermission;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.I_2;
import Tc.m_2;

import app.device.DeviceInfo;
import app.di.core.BindingParams;
import app.di.scope.BindingScope;
import app.permissions.PermissionManager;

/**
 * Builds the singleton service from a PermissionManager and a DeviceInfo taken from the scope. The
 * incoming params are not used.
 */
public final class NotificationServiceResolver implements p_2 {
    @Override
    public final Object n(Object scope, Object params) {
        BindingScope bindingScope = (BindingScope) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        PermissionServiceFactory permissionServiceFactory = PermissionServiceFactory.INSTANCE;
        D_2 unit = D_2.a;
        I_2 reflectionFactory = H_2.a;
        // PermissionManager is resolved first and passed first, matching the argument order
        // PermissionServiceFactory expects.
        Object permissionManager = E0.m_2.h(bindingScope.get(reflectionFactory.b(PermissionManager.class), unit, new BindingParams(new Object[0])));
        return permissionServiceFactory.n(permissionManager, E0.m_2.h(bindingScope.get(reflectionFactory.b(DeviceInfo.class), unit, new BindingParams(new Object[0]))));
    }
}
