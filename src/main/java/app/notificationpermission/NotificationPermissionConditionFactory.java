/*
 * A shared one-argument function object that turns a NotificationPermissionService into a new
 * NotificationPermissionCondition. NotificationConditionResolver calls INSTANCE with the service
 * it resolved.
 */
package app.notificationpermission;

import Tc.l_2;
import Tc.m_2;

import app.notificationservice.NotificationPermissionService;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

public final class NotificationPermissionConditionFactory extends l_2 implements Sc.l_2 {
    /**
     * Arity 1 and owner NotificationPermissionCondition match the single constructor argument that
     * f passes.
     */
    public static final NotificationPermissionConditionFactory INSTANCE = new NotificationPermissionConditionFactory(1, NotificationPermissionCondition.class, "<init>", "<init>(Lcom/allevan/core/permissions/notification/service/NotificationPermissionService;)V", 0);

    public NotificationPermissionConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object service) {
        // An argument of any other type throws ClassCastException here.
        NotificationPermissionService notificationPermissionService = (NotificationPermissionService) service;
        m_2.e(notificationPermissionService, "p0");
        return new NotificationPermissionCondition(notificationPermissionService);
    }
}
