/*
 * Registers one provider binding for CommandFactory under the key of the notification-settings
 * command info. When that binding is resolved, NotificationServiceProvider builds an
 * OpenNotificationSettingsCommand from a context and a permission service. Nothing is done once
 * registration is complete.
 */
package app.notification2;

import app.commands.CommandFactory;

import app.notifications.OpenNotificationSettingsCommand;

import app.di.registry.BindingRegistry;

import collect.Reflection;

import com.allevan.interfacekit.commands.system.CommandInfo;

import app.di.assembly.BindingsModule;

import app.di.registry.BindingScope;
import app.di.binding.BindingRegistrar;

import app.di.resolver.BindingResolver;

public final class NotificationModule implements BindingsModule {

    @Override
    public void registerBindings(BindingRegistry registry) {
        OpenNotificationSettingsCommand.Companion.getClass();

        CommandInfo.Key settingsInfoKey = OpenNotificationSettingsCommand.settingsInfo.getKey();
        NotificationServiceFactory notificationServiceFactory = NotificationServiceFactory.INSTANCE;
        NotificationServiceProvider notificationServiceProvider = new NotificationServiceProvider();

        // The registry is cast to BindingRegistrar, so a registry of any other type fails here
        // with a ClassCastException.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        registrar.register(
            Reflection.factory.getOrCreateKotlinClass(CommandFactory.class),
            BindingScope.PROVIDER,
            settingsInfoKey,
            notificationServiceProvider
        );
    }

    @Override
    public void onBindingsRegistered(BindingResolver it) {
    }
}
