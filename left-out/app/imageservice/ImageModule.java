/*
 * Adds two provider-scoped bindings when registerBindings is called. ImageService is built by a
 * ModuleFactory created with argument 1, and ImageClient by a ServiceFactory created with argument
 * 2.
 */
package app.imageservice;

import app.feature.search.ModuleFactory;

import bindings.BindingRegistrar;
import bindings.BindingScope;

import container.BindingContainer;

import factories.ServiceFactory;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import modules.BindingsModule;

import registry.BindingRegistry;

/**
 * Registers the image service and the image client as provider bindings.
 */
public final class ImageModule implements BindingsModule {

    public ImageModule() {
    }

    @Override
    public void onBindingsRegistered(BindingContainer container) {
    }

    @Override
    public void registerBindings(BindingRegistry registry) {
        ModuleFactory moduleFactory = new ModuleFactory(1);
        // The registry is cast to BindingRegistrar through Object, so a registry that does not
        // implement it throws ClassCastException here.
        BindingRegistrar registrar = (BindingRegistrar) (Object) registry;
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ImageService.class), BindingScope.PROVIDER, Unit.INSTANCE, moduleFactory);

        ServiceFactory factory = new ServiceFactory(2);
        registrar.register(Reflection.factory.getOrCreateKotlinClass(ImageClient.class), BindingScope.PROVIDER, Unit.INSTANCE, factory);
    }
}
