/*
 * Registers everything the widget collection screens need with the binding registry. One
 * WidgetCollectionConfigurationHolder singleton is shared by the "recipe" source, the
 * "recipeOverride" file loader and the WidgetCollectionResolver. That resolver feeds
 * CollectionResolver, which FeatureRegistry builds under CollectionResolver.featureKey.
 * WidgetCollectionViewModel gets a WidgetResolver built over the resolving scope. Each widget
 * factory is registered with WidgetRegistry under its own key: ad, image and card collection
 * widgets pull RouteNavigator and MetricsListener, and LinkWidget pulls a LinkResolver. Objects
 * are only built when their binding lambdas run, and nothing is done after registration.
 */
package com.allevan.interfacekit.widgets

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di.assembly.BindingsModule
import app.di.binding.BindingParams
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.util.unwrap
import app.widgets3.WidgetRegistry
import app.widgets4.WidgetCollectionFileLoader
import app.widgets4.WidgetCollectionSource
import com.allevan.interfacekit.links.resolver.LinkResolver
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import configuration.WidgetCollectionConfigurationHolder
import linksservice.LinksServiceContract
import metrics.MetricsListener
import com.allevan.interfacekit.navigation.route.RouteNavigator
import features.FeatureRegistry
import resolver.WidgetResolver
import resolvers.WidgetCollectionResolver
import themeui.ThemeProvider
import themeui.ViewBuilder
import viewmodel.WidgetCollectionViewModel
import widgettypes.AccountProfileWidget
import widgettypes.AccountSummaryWidget
import widgettypes.AdWidget
import widgettypes.BannerWidget
import widgettypes.ButtonWidget
import widgettypes.CardCollectionWidget
import widgettypes.ImageWidget
import widgettypes.CountdownWidget
import widgettypes.DebugInfoWidget
import widgettypes.LinkWidget
import widgettypes.SettingWidget
import widgettypes.UnregisteredAccountWidget
import widgettypes.TextWidget

/**
 * The widget collections' bindings, as WidgetBindingsRegistrar binds them (it waits for the widget
 * classes it names that no file defines): the holder of the content's collections and their
 * recipe (and the override of the collections bundled in the app's assets), the resolvers, the screen's view model, the collection feature, the widgets' view builder
 * and the widgets, each under its key.
 */
class WidgetBindings : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // Singleton with the Unit qualifier, and every consumer below resolves it with Unit, so
        // they all share this one holder.
        registry.bind(WidgetCollectionConfigurationHolder::class, BindingScope.SINGLETON, Unit) { WidgetCollectionConfigurationHolder() }
        // Must be requested with the "recipe" qualifier; it wraps the same holder that the
        // collection resolver reads.
        registry.bind(WidgetCollectionSource::class, BindingScope.PROVIDER, "recipe") {
            // Each dependency is resolved, passed through unwrap and cast to its type. A missing
            // or mistyped binding therefore fails when this lambda runs, not at registration.
            WidgetCollectionSource(unwrap(resolve(WidgetCollectionConfigurationHolder::class, Unit, BindingParams())) as WidgetCollectionConfigurationHolder)
        }
        // The collections bundled in the app's assets, as the override of the content's.
        registry.bind(WidgetCollectionFileLoader::class, BindingScope.PROVIDER, "recipeOverride") {
            WidgetCollectionFileLoader(
                unwrap(resolve(Context::class, Unit, BindingParams())) as Context,
                unwrap(resolve(WidgetCollectionConfigurationHolder::class, Unit, BindingParams())) as WidgetCollectionConfigurationHolder,
            )
        }
        // Unlike the other bindings, WidgetResolver receives the resolving scope itself rather
        // than already resolved dependencies.
        registry.bind(WidgetResolver::class, BindingScope.PROVIDER, Unit) { WidgetResolver(this) }
        registry.bind(WidgetCollectionResolver::class, BindingScope.PROVIDER, Unit) {
            WidgetCollectionResolver(unwrap(resolve(WidgetCollectionConfigurationHolder::class, Unit, BindingParams())) as WidgetCollectionConfigurationHolder)
        }
        // Bound as a ViewModel with the WidgetCollectionViewModel class as qualifier, so that
        // class is what a request must name to get this instance.
        registry.bind(ViewModel::class, BindingScope.PROVIDER, WidgetCollectionViewModel::class.java) {
            WidgetCollectionViewModel(unwrap(resolve(WidgetResolver::class, Unit, BindingParams())) as WidgetResolver)
        }
        // Registered under the same key CollectionResolver reports from getFeatureKey. This lambda
        // receives the resolver as a parameter rather than as its receiver.
        FeatureRegistry.register(registry, CollectionResolver.featureKey) { resolver: BindingResolver, _: BindingParams ->
            CollectionResolver(unwrap(resolver.resolve(WidgetCollectionResolver::class, Unit, BindingParams())) as WidgetCollectionResolver)
        }
        // One ThemeProvider, built from the colour and text style repositories, serves every
        // request for a ViewBuilder.
        registry.bind(ViewBuilder::class, BindingScope.SINGLETON, Unit) {
            ThemeProvider(
                unwrap(resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository,
                unwrap(resolve(TextStyleRepository::class, Unit, BindingParams())) as TextStyleRepository,
            )
        }
        // Widgets without dependencies ignore both lambda arguments and build a new factory each
        // time the lambda runs.
        WidgetRegistry.registerProvider(registry, TextWidget.key) { _: BindingResolver, _: BindingParams -> TextWidget() }
        WidgetRegistry.registerProvider(registry, BannerWidget.key) { _: BindingResolver, _: BindingParams -> BannerWidget() }
        WidgetRegistry.registerProvider(registry, ButtonWidget.key) { _: BindingResolver, _: BindingParams -> ButtonWidget() }
        // The ad, image and card collection widgets each take a RouteNavigator and a
        // MetricsListener resolved with the Unit qualifier.
        WidgetRegistry.registerProvider(registry, AdWidget.key) { resolver: BindingResolver, _: BindingParams ->
            AdWidget(
                unwrap(resolver.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator,
                unwrap(resolver.resolve(MetricsListener::class, Unit, BindingParams())) as MetricsListener,
            )
        }
        WidgetRegistry.registerProvider(registry, ImageWidget.key) { resolver: BindingResolver, _: BindingParams ->
            ImageWidget(
                unwrap(resolver.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator,
                unwrap(resolver.resolve(MetricsListener::class, Unit, BindingParams())) as MetricsListener,
            )
        }
        WidgetRegistry.registerProvider(registry, CountdownWidget.key) { _: BindingResolver, _: BindingParams -> CountdownWidget() }
        WidgetRegistry.registerProvider(registry, SettingWidget.key) { _: BindingResolver, _: BindingParams -> SettingWidget() }
        WidgetRegistry.registerProvider(registry, UnregisteredAccountWidget.key) { _: BindingResolver, _: BindingParams -> UnregisteredAccountWidget() }
        WidgetRegistry.registerProvider(registry, AccountProfileWidget.key) { _: BindingResolver, _: BindingParams -> AccountProfileWidget() }
        WidgetRegistry.registerProvider(registry, AccountSummaryWidget.key) { _: BindingResolver, _: BindingParams -> AccountSummaryWidget() }
        WidgetRegistry.registerProvider(registry, DebugInfoWidget.key) { _: BindingResolver, _: BindingParams -> DebugInfoWidget() }
        WidgetRegistry.registerProvider(registry, CardCollectionWidget.key) { resolver: BindingResolver, _: BindingParams ->
            CardCollectionWidget(
                unwrap(resolver.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator,
                unwrap(resolver.resolve(MetricsListener::class, Unit, BindingParams())) as MetricsListener,
            )
        }
        // Requests for a LinkResolver are answered with the object of the LinksServiceContract
        // binding.
        registry.bind(LinkResolver::class, BindingScope.PROVIDER, Unit) {
            unwrap(resolve(LinksServiceContract::class, Unit, BindingParams())) as LinksServiceContract
        }
        // LinkWidget gets its LinkResolver through the binding just above.
        WidgetRegistry.registerProvider(registry, LinkWidget.key) { resolver: BindingResolver, _: BindingParams ->
            LinkWidget(unwrap(resolver.resolve(LinkResolver::class, Unit, BindingParams())) as LinkResolver)
        }
    }

    /**
     * Nothing to do once registered; every object above is built only when its binding is
     * resolved.
     */
    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
