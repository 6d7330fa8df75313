/*
 * Constructor reference for OpenNotificationSettingsCommand that takes a Context and a
 * NotificationPermissionService, shared through one INSTANCE. invoke checks that both arguments
 * are non-null, then builds a new command from them.
 */
package app.notification2;

import android.content.Context;

import app.notifications.OpenNotificationSettingsCommand;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import functions.Function2;

import app.notificationservice.NotificationPermissionService;

public final class NotificationServiceFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * The arity, owner, name and signature describe the referenced two-argument constructor of
     * OpenNotificationSettingsCommand.
     */
    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory(2, OpenNotificationSettingsCommand.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/permissions/notification/service/NotificationPermissionService;)V", 0);

    public NotificationServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        NotificationPermissionService p1 = (NotificationPermissionService) object2;
        Intrinsics.checkNotNullParameter((Context) object, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");

        return new OpenNotificationSettingsCommand((Context) object, p1);
    }
}
