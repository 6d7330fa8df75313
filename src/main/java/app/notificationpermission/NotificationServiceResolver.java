/*
 * Builds the NotificationPermissionService for its SINGLETON binding. It resolves
 * PermissionManager and then DeviceInfo from the scope, both under Unit.INSTANCE with empty
 * params, passes each through DateParser.unwrap and gives them to
 * PermissionServiceFactory.INSTANCE, which constructs NotificationPermissionServiceImpl.
 */
package app.notificationpermission;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.I_2;
import Tc.m_2;

import app.device.DeviceInfo;
import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import app.permissions.PermissionManager;

public final class NotificationServiceResolver implements Function2 {
    @Override
    public final Object invoke(Object scope, Object params) {
        BindingResolver bindingScope = (BindingResolver) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        PermissionServiceFactory permissionServiceFactory = PermissionServiceFactory.INSTANCE;
        Unit unit = Unit.INSTANCE;
        I_2 reflectionFactory = H_2.a;
        Object permissionManager = app.util.DateParser.unwrap(bindingScope.get(reflectionFactory.b(PermissionManager.class), unit, new BindingParams(new Object[0])));
        // Argument order matters: PermissionServiceFactory casts the first argument to
        // PermissionManager and the second to DeviceInfo.
        return permissionServiceFactory.invoke(permissionManager, app.util.DateParser.unwrap(bindingScope.get(reflectionFactory.b(DeviceInfo.class), unit, new BindingParams(new Object[0]))));
    }
}
