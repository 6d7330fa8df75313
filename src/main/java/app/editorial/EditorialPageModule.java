/*
 * Registers the editorial bindings with the dependency container. An EditorialPageLocator built
 * from the resolved LocalizationService is bound as the EditorialPageRepository.
 * EditorialPageService and FileLoader are bound as providers under the qualifiers "recipe" and
 * "recipeOverride", and a resolver is registered for the EditorialPageFeature key. Each later
 * factory resolves EditorialPageRepository from its scope, so all of them receive the repository
 * bound first.
 */
package app.editorial;

import android.content.Context;

import app.storage2.EditorialPageService;
import app.storage2.FileLoader;

import bindings.BindingParams;
import bindings.BindingRegistry;

import editorial.EditorialPageLocator;
import editorial.EditorialPageRepository;

import features.FeatureRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import localization.LocalizationService;

import modules.BindingsModule;

import registration.BindingRegistrar;
import registration.BindingType;

import resolution.Resolutions;

import scopes.BindingScope;

public final class EditorialPageModule implements BindingsModule {
    /**
     * Nothing has to run once the bindings exist; every object is built lazily by its factory.
     */
    @Override
    public final void onBindingsRegistered(BindingScope scope) {}

    /**
     * The factories only run when something asks for their type, so the order of the calls below
     * does not decide which is built first.
     */
    @Override
    public final void registerBindings(BindingRegistry registry) {
        // The cast assumes the registry passed in is a BindingRegistrar and fails with
        // ClassCastException otherwise.
        BindingRegistrar registrar = (BindingRegistrar) registry;

        // Bound as a singleton, so the service, the file loader and the feature all share one
        // locator and one LocalizationService lookup.
        registrar.register(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), BindingType.SINGLETON,
                Unit.INSTANCE,
                (scope, params) -> new EditorialPageLocator((LocalizationService) Resolutions.unwrap(
                        ((BindingScope) scope).with(Reflection.getOrCreateKotlinClass(LocalizationService.class),
                                Unit.INSTANCE, new BindingParams(new Object[0])))));

        // -----------------------------------------------------------------------------------------
        // EditorialPageService
        // -----------------------------------------------------------------------------------------

        registrar.register(Reflection.getOrCreateKotlinClass(EditorialPageService.class), BindingType.PROVIDER,
                "recipe",
                (scope, params) -> new EditorialPageService((EditorialPageRepository) Resolutions.unwrap(
                        ((BindingScope) scope).with(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class),
                                Unit.INSTANCE, new BindingParams(new Object[0])))));

        // -----------------------------------------------------------------------------------------
        // FileLoader
        // -----------------------------------------------------------------------------------------

        registrar.register(Reflection.getOrCreateKotlinClass(FileLoader.class), BindingType.PROVIDER,
                "recipeOverride",
                (scope, params) -> new FileLoader(
                        (Context) Resolutions.unwrap(((BindingScope) scope).with(
                                Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE,
                                new BindingParams(new Object[0]))),
                        (EditorialPageRepository) Resolutions.unwrap(((BindingScope) scope).with(
                                Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), Unit.INSTANCE,
                                new BindingParams(new Object[0])))));

        // -----------------------------------------------------------------------------------------
        // EditorialPageFeature
        // -----------------------------------------------------------------------------------------

        FeatureRegistry.registerFeatureResolver(registry, EditorialPageFeature.FEATURE_KEY,
                (scope, params) -> new EditorialPageFeature((EditorialPageRepository) Resolutions.unwrap(
                        ((BindingScope) scope).with(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class),
                                Unit.INSTANCE, new BindingParams(new Object[0])))));
    }
}
