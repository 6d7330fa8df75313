/*
 * Binding factory that resolves a Context and a NotificationPermissionService from the given
 * resolver and passes them to NotificationServiceFactory to build the notification-settings
 * command. The binding parameters it receives must be non-null but are not read otherwise.
 */
package app.notification2;

import android.content.Context;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import kotlin.Unit;

import parsing.DateParser;

import app.notificationservice.NotificationPermissionService;

import app.di.resolver.BindingResolver;

public final class NotificationServiceProvider implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        BindingResolver scope = (BindingResolver) object;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter((BindingParams) object2, "it");

        NotificationServiceFactory notificationServiceFactory = NotificationServiceFactory.INSTANCE;

        // Each dependency is resolved with Unit and an empty parameter list, and its result is
        // unwrapped before use; the context is resolved first, then the permission service.
        Object context = DateParser.unwrap(scope.resolve(
            Reflection.factory.getOrCreateKotlinClass(Context.class),
            Unit.INSTANCE,
            new BindingParams(new Object[0])
        ));

        Object permissionService = DateParser.unwrap(scope.resolve(
            Reflection.factory.getOrCreateKotlinClass(NotificationPermissionService.class),
            Unit.INSTANCE,
            new BindingParams(new Object[0])
        ));

        return notificationServiceFactory.invoke(context, permissionService);
    }
}
