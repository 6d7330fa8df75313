/*
 * A shared two-argument function object that builds a NotificationPermissionServiceImpl from a
 * PermissionManager and a DeviceInfo. NotificationServiceResolver calls INSTANCE with both
 * dependencies resolved from the scope.
 */
package app.notificationpermission;

import Sc.p_2;

import Tc.l_2;
import Tc.m_2;

import app.device.DeviceInfo;
import app.notificationservice.NotificationPermissionServiceImpl;
import app.permissions.PermissionManager;

public final class PermissionServiceFactory extends l_2 implements p_2 {
    public static final PermissionServiceFactory INSTANCE = new PermissionServiceFactory(2, NotificationPermissionServiceImpl.class, "<init>", "<init>(Lcom/allevan/core/permissions/PermissionManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);

    public PermissionServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object n(Object manager, Object info) {
        PermissionManager permissionManager = (PermissionManager) manager;
        DeviceInfo deviceInfo = (DeviceInfo) info;
        m_2.e(permissionManager, "p0");
        m_2.e(deviceInfo, "p1");
        return new NotificationPermissionServiceImpl(permissionManager, deviceInfo);
    }
}
