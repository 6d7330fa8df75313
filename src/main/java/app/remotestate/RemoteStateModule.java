package app.remotestate;

import kotlin.Unit;


import collect.Reflection;

import app.ota.api.SignatureGeneratorClient;
import app.injection.ServiceBinder;

import app.di.assembly.BindingsModule;
import app.di.registry.BindingRegistry;
import app.di.binding.BindingRegistrar;
import app.di.registry.BindingScope;
import app.di.resolver.BindingResolver;

/**
 * Remote state module.
 */
public final class RemoteStateModule implements BindingsModule {

    /**
     * Registers RemoteStateStore as a singleton, so every lookup shares one instance built by
     * RemoteStateStoreFactory.
     */
    @Override
    public final void registerBindings(BindingRegistry $this$registerBindings) {
        ((BindingRegistrar) $this$registerBindings).register(Reflection.factory.getOrCreateKotlinClass(
            RemoteStateStore.class), BindingScope.SINGLETON, Unit.INSTANCE,
          new RemoteStateStoreFactory());
        // The store signs its dispatches with the signature client.
        ((BindingRegistrar) $this$registerBindings).register(Reflection.factory.getOrCreateKotlinClass(
            SignatureGeneratorClient.class), BindingScope.PROVIDER, Unit.INSTANCE,
          new ServiceBinder(2));
    }

    /**
     * Nothing needs to run once bindings are registered.
     */
    @Override
    public final void onBindingsRegistered(BindingResolver $this$onBindingsRegistered) {}
}
