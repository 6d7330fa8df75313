/*
 * Registers four bindings with the registry, each pairing a type with a scope, a key and a
 * resolver that builds the instance; the three later types all resolve TranslationRepository,
 * which the first registration supplies as a TranslationRepositoryImpl.
 */
package app.module.translation;

import Fc.D_2;

import Tc.H_2;

import binding.BindingRegistry;

import registration.BindingRegistrar;
import registration.BindingScope;

import resolution.DependencyResolver;

import modules.BindingsModule;

import service.TranslationService;
import service.TranslationServiceFactory;

import localization.LocalizationProvider;

import translation.TranslationRepository;

public final class TranslationBindings implements BindingsModule {
    @Override // modules.BindingsModule
    public void registerBindings(BindingRegistry registry) {
        // The cast assumes the registry passed in is a BindingRegistrar; any other implementation
        // makes it throw ClassCastException.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        registrar.register(
                H_2.a.b(TranslationRepository.class),
                BindingScope.SINGLETON,
                D_2.a,
                new JsonResolver()
        );
        registrar.register(
                H_2.a.b(LocalizationProvider.class),
                BindingScope.PROVIDER,
                D_2.a,
                new ContextRepositoryResolver()
        );
        // These two use the string keys recipe and recipeOverride where the first two pass D_2.a.
        registrar.register(
                H_2.a.b(TranslationService.class),
                BindingScope.PROVIDER,
                "recipe",
                new JsonRepositoryResolver()
        );
        registrar.register(
                H_2.a.b(TranslationServiceFactory.class),
                BindingScope.PROVIDER,
                "recipeOverride",
                new ContextJsonRepositoryResolver()
        );
    }

    @Override // modules.BindingsModule
    public void onBindingsRegistered(DependencyResolver resolver) {
    }
}
