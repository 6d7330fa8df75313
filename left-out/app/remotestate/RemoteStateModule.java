package app.remotestate;

import lang.Unit;

import app.modules.ContentModuleBindings;

import collect.Reflection;

import injection.BindingsModule;
import bindings.BindingRegistry;
import registry.BindingRegistrar;
import registry.BindingScope;
import scope.BindingsContext;

/**
 * Remote state module.
 */
public final class RemoteStateModule implements BindingsModule {

    /**
     * Registers RemoteStateStore as a singleton, so every lookup shares one instance built by
     * ContentModuleBindings.
     */
    @Override
    public final void registerBindings(BindingRegistry $this$registerBindings) {
        ((BindingRegistrar) $this$registerBindings).register(Reflection.factory.getOrCreateKotlinClass(
            RemoteStateStore.class), BindingScope.SINGLETON, Unit.INSTANCE,
          new ContentModuleBindings(1));
    }

    /**
     * Nothing needs to run once bindings are registered.
     */
    @Override
    public final void onBindingsRegistered(BindingsContext $this$onBindingsRegistered) {}
}
