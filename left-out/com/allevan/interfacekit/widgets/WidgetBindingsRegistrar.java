/*
 * Registers injection bindings for a widget collection: a singleton configuration holder,
 * provider-scoped source, file loader, resolvers and view model, one feature entry, and a factory
 * for each of twenty-one widget keys. registerBindings drives everything. Each binding pairs a
 * KClass and a qualifier with a Function2 provider. That provider's invoke takes the Injector as
 * its receiver, looks up each dependency with injector.get and empty BindingParams, unwraps it
 * with Resolutions.unwrap, and passes the results to a FunctionReferenceImpl factory that calls
 * the real constructor. Dependencies are fetched when a provider runs, not while bindings are
 * registered.
 */
package com.allevan.interfacekit.widgets;

import Fc.D_2;

import android.content.Context;

import androidx.lifecycle.T_2;

import bindings.BindingParams;
import bindings.BindingRegistry;

import com.allevan.interfacekit.counter.CounterResolver;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.route.RouteController;
import com.allevan.interfacekit.widgets.initializer.CounterWidget;
import com.allevan.interfacekit.widgets.initializer.ImageAwareWidget;
import com.allevan.interfacekit.widgets.initializer.InitializerWidget;

import configuration.WidgetCollectionConfigurationHolder;

import definitions.CollectionResolverDefinition;
import definitions.ConfigurationHolderDefinition;
import definitions.WidgetResolverDefinition;

import features.FeatureRegistry;

import app.imageservice.ImageService;

import injection.Injector;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import links.LinkResolver;

import metrics.AggregateMetricsService;

import modules.BindingsModule;

import app.ui4.ProviderBinder;

import registration.BindingRegistrar;
import registration.BindingScope;

import resolution.Resolutions;

import resolvers.WidgetCollectionResolver;
import resolvers.WidgetResolver;

import viewmodels.ResolverViewModel;

import app.widgets4.WidgetCollectionFileLoader;
import app.widgets4.WidgetCollectionSource;

import widgettypes.AdWidget;
import widgettypes.BannerWidget;
import widgettypes.BoxWidget;
import widgettypes.ButtonWidget;
import widgettypes.CardWidget;
import widgettypes.FeedWidget;
import widgettypes.GalleryWidget;
import widgettypes.HeaderWidget;
import widgettypes.InfoWidget;
import widgettypes.LinkWidget;
import widgettypes.ListWidget;
import widgettypes.NoteWidget;
import widgettypes.OptionWidget;
import widgettypes.ProgressWidget;
import widgettypes.RatingWidget;
import widgettypes.RouteAggregateWidget;
import widgettypes.RouteCounterWidget;
import widgettypes.TextWidget;
import app.widgets3.WidgetRegistry;

/**
 * Module handed to the binding system. It has no fields, so nothing is kept between calls; all the
 * work happens in registerBindings.
 */
public final class WidgetBindingsRegistrar implements BindingsModule {

    /**
     * Does nothing after registration; every binding is already made in registerBindings.
     */
    @Override
    public final void onBindingsRegistered(Injector injector) {}

    /**
     * Builds every binding in one pass. The registry must be a BindingRegistrar: the cast comes
     * before the first bind, so any other implementation throws ClassCastException before anything
     * is registered. FeatureRegistry.register is the only call that receives the uncast registry.
     */
    @Override
    public final void registerBindings(BindingRegistry registry) {
        // The holder is the only binding with SINGLETON scope; every other binding in this method
        // uses PROVIDER. LinkRecipeProvider and ContextRecipeOverride both resolve this holder
        // when they run.
        ConfigurationHolderDefinition holderDefinition = new ConfigurationHolderDefinition(3);
        // D_2.a goes in the same argument position as the string qualifiers "recipe" and
        // "recipeOverride". It is reused for every unnamed binding and for every injector lookup
        // in this file, so lookups match the bindings made with it.
        D_2 noQualifier = D_2.a;
        KClass holderClass = Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class);
        BindingScope singleton = BindingScope.SINGLETON;
        // Cast once and reused for every bind and registerProvider call that follows.
        BindingRegistrar registrar = (BindingRegistrar) registry;
        registrar.bind(holderClass, singleton, noQualifier, holderDefinition);
        // Reading a constructor reference's static field initializes its class.
        ConfigHolderFactory sourceConstructor = ConfigHolderFactory.INSTANCE;
        // WidgetCollectionSource is bound under the string "recipe"; LinkRecipeProvider builds it
        // from the singleton holder.
        LinkRecipeProvider recipeProvider = new LinkRecipeProvider();
        KClass sourceClass = Reflection.getOrCreateKotlinClass(WidgetCollectionSource.class);
        BindingScope provider = BindingScope.PROVIDER;
        registrar.bind(sourceClass, provider, "recipe", recipeProvider);
        // WidgetCollectionFileLoader gets its own qualifier, "recipeOverride", and
        // ContextRecipeOverride builds it from the Android Context and the holder.
        ContextConfigFactory fileLoaderConstructor = ContextConfigFactory.INSTANCE;
        ContextRecipeOverride recipeOverrideProvider = new ContextRecipeOverride();
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionFileLoader.class), provider, "recipeOverride", recipeOverrideProvider);
        // Both resolvers are bound through definition objects with the unnamed qualifier.
        // ResolverViewModelProvider and CollectionResolverProvider later look them up by class
        // alone, so the qualifiers must stay in step.
        WidgetResolverDefinition widgetResolverDefinition = new WidgetResolverDefinition(2);
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetResolver.class), provider, noQualifier, widgetResolverDefinition);
        CollectionResolverDefinition collectionResolverDefinition = new CollectionResolverDefinition(2);
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), provider, noQualifier, collectionResolverDefinition);
        // The view model binding is keyed by T_2, with ResolverViewModel.class in the qualifier
        // position. Its provider is wrapped in a ProviderBinder rather than passed directly.
        WidgetResolverFactory viewModelConstructor = WidgetResolverFactory.INSTANCE;
        ResolverViewModelProvider viewModelProvider = new ResolverViewModelProvider();
        ProviderBinder viewModelBinder = new ProviderBinder(viewModelProvider);
        registrar.bind(Reflection.getOrCreateKotlinClass(T_2.class), provider, ResolverViewModel.class, viewModelBinder);
        // CollectionResolver is registered as a feature under its own featureKey, through
        // FeatureRegistry rather than through the registrar.
        FeatureKey widgetFeatureKey = CollectionResolver.featureKey;
        CollectionResolverFactory collectionResolverConstructor = CollectionResolverFactory.INSTANCE;
        FeatureRegistry.register(registry, widgetFeatureKey, new CollectionResolverProvider());
        // From here each widget key gets exactly one provider. For a widget with no constructor
        // arguments, a constructor class's INSTANCE_MARKER is read, which is 0 as its static block
        // sets it. For a widget with arguments, a factory's INSTANCE is read instead.
        WidgetCollectionConfiguration.Instance.WidgetKey textKey = TextWidget.key;
        int textMarker = TextWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, textKey, new TextWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey linkKey = LinkWidget.key;
        // LinkWidget needs a LinkResolver, which LinkWidgetProvider resolves at call time.
        LinkResolverFactory linkConstructor = LinkResolverFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, linkKey, new LinkWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey routeAggregateKey = RouteAggregateWidget.key;
        // RouteAggregateWidget and RouteCounterWidget both take a RouteController followed by an
        // AggregateMetricsService.
        RouteAggregateFactory routeAggregateConstructor = RouteAggregateFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, routeAggregateKey, new RouteAggregateWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey routeCounterKey = RouteCounterWidget.key;
        RouteCounterFactory routeCounterConstructor = RouteCounterFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, routeCounterKey, new RouteCounterWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey bannerKey = BannerWidget.key;
        int bannerMarker = BannerWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, bannerKey, new BannerWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey buttonKey = ButtonWidget.key;
        int buttonMarker = ButtonWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, buttonKey, new ButtonWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey progressKey = ProgressWidget.key;
        int progressMarker = ProgressWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, progressKey, new ProgressWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey imageAwareKey = ImageAwareWidget.key;
        // ImageAwareWidget is the only widget here with three dependencies, so its factory is a
        // Function3.
        ImageAwareFactory imageAwareConstructor = ImageAwareFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, imageAwareKey, new ImageAwareWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey initializerKey = InitializerWidget.key;
        int initializerMarker = InitializerWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, initializerKey, new InitializerWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey listKey = ListWidget.key;
        int listMarker = ListWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, listKey, new ListWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey optionKey = OptionWidget.key;
        int optionMarker = OptionWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, optionKey, new OptionWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey counterKey = CounterWidget.key;
        // CounterWidget takes a single CounterResolver.
        CounterWidgetFactory counterWidgetConstructor = CounterWidgetFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, counterKey, new CounterWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey noteKey = NoteWidget.key;
        int noteMarker = NoteWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, noteKey, new NoteWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey headerKey = HeaderWidget.key;
        int headerMarker = HeaderWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, headerKey, new HeaderWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey boxKey = BoxWidget.key;
        int boxMarker = BoxWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, boxKey, new BoxWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey ratingKey = RatingWidget.key;
        int ratingMarker = RatingWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, ratingKey, new RatingWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey adKey = AdWidget.key;
        int adMarker = AdWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, adKey, new AdWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey galleryKey = GalleryWidget.key;
        int galleryMarker = GalleryWidgetConstructor.INSTANCE_MARKER;
        WidgetRegistry.registerProvider(registrar, galleryKey, new GalleryWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey feedKey = FeedWidget.key;
        // FeedWidget, CardWidget and InfoWidget reuse the RouteController and
        // AggregateMetricsService pair, each through its own factory class.
        RouteAwareFactory routeAwareConstructor = RouteAwareFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, feedKey, new FeedWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey cardKey = CardWidget.key;
        RouteLinkedFactory routeLinkedConstructor = RouteLinkedFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, cardKey, new CardWidgetProvider());
        WidgetCollectionConfiguration.Instance.WidgetKey infoKey = InfoWidget.key;
        RouteBoundFactory routeBoundConstructor = RouteBoundFactory.INSTANCE;
        WidgetRegistry.registerProvider(registrar, infoKey, new InfoWidgetProvider());
    }

    /**
     * Ignores both the receiver and params. Reading the marker ensures ProgressWidgetConstructor's
     * static block has run; each call then returns a new ProgressWidget.
     */
    public static final class ProgressWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = ProgressWidgetConstructor.INSTANCE_MARKER;
            return new ProgressWidget();
        }
    }

    /**
     * Resolves RouteController, AggregateMetricsService and ImageService in that order, then
     * passes them to ImageAwareFactory in the same order its invoke casts them. params is not
     * read.
     */
    public static final class ImageAwareWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            // The receiver must be an Injector; any other object makes this cast throw before a
            // lookup happens.
            Injector injector = (Injector) receiver;
            ImageAwareFactory constructor = ImageAwareFactory.INSTANCE;
            // Each lookup gets its own fresh zero-length array copied into BindingParams, so no
            // arguments from params reach the dependencies.
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            // Resolutions.unwrap is applied to every injector.get result before it reaches a
            // factory.
            Object routeController = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(RouteController.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0))));
            Object[] noArguments1 = new Object[0];
            Object metricsService = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(AggregateMetricsService.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments1, 0))));
            Object[] noArguments2 = new Object[0];
            // The order here is route controller, metrics service, image service. Swapping any two
            // would make ImageAwareFactory.invoke throw ClassCastException.
            return constructor.invoke(routeController, metricsService, Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(ImageService.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments2, 0)))));
        }
    }

    /**
     * Builds InitializerWidget with no lookups. The marker read runs
     * InitializerWidgetConstructor's initializer first.
     */
    public static final class InitializerWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = InitializerWidgetConstructor.INSTANCE_MARKER;
            return new InitializerWidget();
        }
    }

    /**
     * Returns a new ListWidget per call; the injector receiver is never cast or used.
     */
    public static final class ListWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = ListWidgetConstructor.INSTANCE_MARKER;
            return new ListWidget();
        }
    }

    /**
     * Returns a new OptionWidget per call, after the marker read has initialized
     * OptionWidgetConstructor.
     */
    public static final class OptionWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = OptionWidgetConstructor.INSTANCE_MARKER;
            return new OptionWidget();
        }
    }

    /**
     * Resolves one CounterResolver with the unnamed qualifier and empty params, then builds the
     * widget through CounterWidgetFactory.
     */
    public static final class CounterWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            CounterWidgetFactory constructor = CounterWidgetFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            return constructor.invoke(Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(CounterResolver.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0)))));
        }
    }

    /**
     * No dependencies: reads NoteWidgetConstructor's marker, then constructs NoteWidget directly.
     */
    public static final class NoteWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = NoteWidgetConstructor.INSTANCE_MARKER;
            return new NoteWidget();
        }
    }

    /**
     * No dependencies: reads HeaderWidgetConstructor's marker, then constructs HeaderWidget
     * directly.
     */
    public static final class HeaderWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = HeaderWidgetConstructor.INSTANCE_MARKER;
            return new HeaderWidget();
        }
    }

    /**
     * No dependencies: reads BoxWidgetConstructor's marker, then constructs BoxWidget directly.
     */
    public static final class BoxWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = BoxWidgetConstructor.INSTANCE_MARKER;
            return new BoxWidget();
        }
    }

    /**
     * Builds a WidgetCollectionSource, not a recipe object. It resolves the singleton
     * WidgetCollectionConfigurationHolder and passes it to ConfigHolderFactory. This provider is
     * bound under "recipe".
     */
    public static final class LinkRecipeProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            ConfigHolderFactory constructor = ConfigHolderFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            return constructor.invoke(Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments, 0)))));
        }
    }

    /**
     * Returns a new RatingWidget per call after touching RatingWidgetConstructor's marker.
     */
    public static final class RatingWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = RatingWidgetConstructor.INSTANCE_MARKER;
            return new RatingWidget();
        }
    }

    /**
     * Returns a new AdWidget per call after touching AdWidgetConstructor's marker.
     */
    public static final class AdWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = AdWidgetConstructor.INSTANCE_MARKER;
            return new AdWidget();
        }
    }

    /**
     * Returns a new GalleryWidget per call after touching GalleryWidgetConstructor's marker.
     */
    public static final class GalleryWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = GalleryWidgetConstructor.INSTANCE_MARKER;
            return new GalleryWidget();
        }
    }

    /**
     * Resolves the RouteController first and the AggregateMetricsService second, then hands both
     * to RouteAwareFactory, which constructs a FeedWidget.
     */
    public static final class FeedWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            RouteAwareFactory constructor = RouteAwareFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            Object routeController = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(RouteController.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0))));
            Object[] noArguments1 = new Object[0];
            return constructor.invoke(routeController, Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(AggregateMetricsService.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments1, 0)))));
        }
    }

    /**
     * Same two lookups as the feed provider, in the same order; RouteLinkedFactory turns them into
     * a CardWidget.
     */
    public static final class CardWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            RouteLinkedFactory constructor = RouteLinkedFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            Object routeController = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(RouteController.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0))));
            Object[] noArguments1 = new Object[0];
            return constructor.invoke(routeController, Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(AggregateMetricsService.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments1, 0)))));
        }
    }

    /**
     * Same two lookups again; RouteBoundFactory turns them into an InfoWidget.
     */
    public static final class InfoWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            RouteBoundFactory constructor = RouteBoundFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            Object routeController = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(RouteController.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0))));
            Object[] noArguments1 = new Object[0];
            return constructor.invoke(routeController, Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(AggregateMetricsService.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments1, 0)))));
        }
    }

    /**
     * Resolves the Android Context and then the singleton holder, and passes them to
     * ContextConfigFactory, which constructs a WidgetCollectionFileLoader. This provider is bound
     * under "recipeOverride".
     */
    public static final class ContextRecipeOverride implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            ContextConfigFactory constructor = ContextConfigFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            Object context = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(Context.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0))));
            Object[] noArguments1 = new Object[0];
            return constructor.invoke(context, Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments1, 0)))));
        }
    }

    /**
     * Resolves a WidgetResolver and wraps it in a ResolverViewModel through WidgetResolverFactory.
     * The registrar receives this provider inside a ProviderBinder.
     */
    public static final class ResolverViewModelProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            WidgetResolverFactory constructor = WidgetResolverFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            return constructor.invoke(Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(WidgetResolver.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0)))));
        }
    }

    /**
     * Supplies the feature registered under CollectionResolver.featureKey. It resolves a
     * WidgetCollectionResolver and CollectionResolverFactory wraps it in a CollectionResolver.
     */
    public static final class CollectionResolverProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            CollectionResolverFactory constructor = CollectionResolverFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            return constructor.invoke(Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0)))));
        }
    }

    /**
     * Returns a new TextWidget per call once TextWidgetConstructor's marker has been read.
     */
    public static final class TextWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = TextWidgetConstructor.INSTANCE_MARKER;
            return new TextWidget();
        }
    }

    /**
     * Resolves a LinkResolver with the unnamed qualifier and passes it to LinkResolverFactory,
     * which builds a LinkWidget.
     */
    public static final class LinkWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            LinkResolverFactory constructor = LinkResolverFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            return constructor.invoke(Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(LinkResolver.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0)))));
        }
    }

    /**
     * Resolves the RouteController and the AggregateMetricsService, then RouteAggregateFactory
     * builds a RouteAggregateWidget from them.
     */
    public static final class RouteAggregateWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            RouteAggregateFactory constructor = RouteAggregateFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            Object routeController = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(RouteController.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0))));
            Object[] noArguments1 = new Object[0];
            return constructor.invoke(routeController, Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(AggregateMetricsService.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments1, 0)))));
        }
    }

    /**
     * Resolves the same pair, and RouteCounterFactory builds a RouteCounterWidget from them.
     */
    public static final class RouteCounterWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            Injector injector = (Injector) receiver;
            RouteCounterFactory constructor = RouteCounterFactory.INSTANCE;
            Object[] noArguments = new Object[0];
            D_2 noQualifier = D_2.a;
            Object routeController = Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(RouteController.class), noQualifier,
                    new BindingParams(Arrays.copyOf(noArguments, 0))));
            Object[] noArguments1 = new Object[0];
            return constructor.invoke(routeController, Resolutions.unwrap(injector.get(Reflection.getOrCreateKotlinClass(AggregateMetricsService.class),
                    noQualifier, new BindingParams(Arrays.copyOf(noArguments1, 0)))));
        }
    }

    /**
     * Returns a new BannerWidget per call after BannerWidgetConstructor's marker is read.
     */
    public static final class BannerWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = BannerWidgetConstructor.INSTANCE_MARKER;
            return new BannerWidget();
        }
    }

    /**
     * Returns a new ButtonWidget per call after ButtonWidgetConstructor's marker is read.
     */
    public static final class ButtonWidgetProvider implements Function2 {
        @Override
        public final Object invoke(Object receiver, Object params) {
            int marker = ButtonWidgetConstructor.INSTANCE_MARKER;
            return new ButtonWidget();
        }
    }

    /**
     * Callable constructor reference for RouteAggregateWidget. The arity 2 given to
     * FunctionReferenceImpl matches Function2 and the two casts in invoke, and the signature
     * string lists the parameter types in that same order.
     */
    public static final class RouteAggregateFactory extends FunctionReferenceImpl implements Function2 {
        /**
         * Created once when the class initializes and shared by registerBindings and
         * RouteAggregateWidgetProvider.
         */
        public static final RouteAggregateFactory INSTANCE = new RouteAggregateFactory(2, RouteAggregateWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;)V",
                0);

        /**
         * Casts by position. A RouteController in the second slot, or any other mismatch, throws
         * ClassCastException before the widget is built.
         */
        @Override
        public final Object invoke(Object first, Object second) {
            RouteController routeController = (RouteController) first;
            AggregateMetricsService metricsService = (AggregateMetricsService) second;
            return new RouteAggregateWidget(routeController, metricsService);
        }

        /**
         * Passes arity, owner, name, signature and flags straight to FunctionReferenceImpl; flags
         * is 0 for every reference in this file.
         */
        public RouteAggregateFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Constructor reference for RouteCounterWidget, with the same two-argument shape and order as
     * RouteAggregateFactory.
     */
    public static final class RouteCounterFactory extends FunctionReferenceImpl implements Function2 {
        public static final RouteCounterFactory INSTANCE = new RouteCounterFactory(2, RouteCounterWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;)V",
                0);

        /**
         * Builds a new RouteCounterWidget from the route controller and the metrics service.
         */
        @Override
        public final Object invoke(Object first, Object second) {
            RouteController routeController = (RouteController) first;
            AggregateMetricsService metricsService = (AggregateMetricsService) second;
            return new RouteCounterWidget(routeController, metricsService);
        }

        public RouteCounterFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument constructor reference for BannerWidget. The static block sets INSTANCE_MARKER
     * and builds one instance without keeping a reference. BannerWidgetProvider reads the marker
     * and calls the BannerWidget constructor itself.
     */
    public static final class BannerWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        /**
         * Assigned in the static block rather than at its declaration, so it is not a compile-time
         * constant. Reading it from another class therefore triggers this class's initialization.
         */
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new BannerWidgetConstructor(0, BannerWidget.class, "<init>", "<init>()V", 0);
        }

        /**
         * Returns a new BannerWidget on each call; nothing is cached.
         */
        @Override
        public final Object invoke() {
            return new BannerWidget();
        }

        public BannerWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for ButtonWidget. Its marker works like BannerWidgetConstructor's:
     * it is 0 and is read only to initialize the class.
     */
    public static final class ButtonWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new ButtonWidgetConstructor(0, ButtonWidget.class, "<init>", "<init>()V", 0);
        }

        /**
         * Builds a new ButtonWidget; arity 0 matches Function0's no-argument invoke.
         */
        @Override
        public final Object invoke() {
            return new ButtonWidget();
        }

        public ButtonWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for ProgressWidget; ProgressWidgetProvider reads its marker.
     */
    public static final class ProgressWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new ProgressWidgetConstructor(0, ProgressWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new ProgressWidget();
        }

        public ProgressWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Three-argument constructor reference for ImageAwareWidget. Arity 3 matches Function3, and
     * the casts follow the signature's order: route controller, metrics service, image service.
     */
    public static final class ImageAwareFactory extends FunctionReferenceImpl implements Function3 {
        public static final ImageAwareFactory INSTANCE = new ImageAwareFactory(3, ImageAwareWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;Lcom/allevan/interfacekit/imageservice/ImageService;)V",
                0);

        /**
         * A wrong type in any of the three positions throws ClassCastException before
         * construction.
         */
        @Override
        public final Object invoke(Object first, Object second, Object third) {
            RouteController routeController = (RouteController) first;
            AggregateMetricsService metricsService = (AggregateMetricsService) second;
            ImageService imageService = (ImageService) third;
            return new ImageAwareWidget(routeController, metricsService, imageService);
        }

        public ImageAwareFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for InitializerWidget, initialized by InitializerWidgetProvider's
     * marker read.
     */
    public static final class InitializerWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new InitializerWidgetConstructor(0, InitializerWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new InitializerWidget();
        }

        public InitializerWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for ListWidget, initialized by ListWidgetProvider's marker read.
     */
    public static final class ListWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new ListWidgetConstructor(0, ListWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new ListWidget();
        }

        public ListWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for OptionWidget, initialized by OptionWidgetProvider's marker read.
     */
    public static final class OptionWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new OptionWidgetConstructor(0, OptionWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new OptionWidget();
        }

        public OptionWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * One-argument constructor reference for CounterWidget; arity 1 matches Function1.
     */
    public static final class CounterWidgetFactory extends FunctionReferenceImpl implements Function1 {
        public static final CounterWidgetFactory INSTANCE = new CounterWidgetFactory(1, CounterWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/counter/CounterResolver;)V", 0);

        /**
         * Casts its single argument to CounterResolver and wraps it in a new CounterWidget.
         */
        @Override
        public final Object invoke(Object argument) {
            CounterResolver counterResolver = (CounterResolver) argument;
            return new CounterWidget(counterResolver);
        }

        public CounterWidgetFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for NoteWidget; its marker is set to 0 in the static block.
     */
    public static final class NoteWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new NoteWidgetConstructor(0, NoteWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new NoteWidget();
        }

        public NoteWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for HeaderWidget; its marker is set to 0 in the static block.
     */
    public static final class HeaderWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new HeaderWidgetConstructor(0, HeaderWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new HeaderWidget();
        }

        public HeaderWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for BoxWidget; its marker is set to 0 in the static block.
     */
    public static final class BoxWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new BoxWidgetConstructor(0, BoxWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new BoxWidget();
        }

        public BoxWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for RatingWidget; its marker is set to 0 in the static block.
     */
    public static final class RatingWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new RatingWidgetConstructor(0, RatingWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new RatingWidget();
        }

        public RatingWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for AdWidget; its marker is set to 0 in the static block.
     */
    public static final class AdWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new AdWidgetConstructor(0, AdWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new AdWidget();
        }

        public AdWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for GalleryWidget; its marker is set to 0 in the static block.
     */
    public static final class GalleryWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new GalleryWidgetConstructor(0, GalleryWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new GalleryWidget();
        }

        public GalleryWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Builds FeedWidget, not a generic route-aware object. The owner class and invoke both name
     * FeedWidget, and the argument order is RouteController then AggregateMetricsService.
     */
    public static final class RouteAwareFactory extends FunctionReferenceImpl implements Function2 {
        public static final RouteAwareFactory INSTANCE = new RouteAwareFactory(2, FeedWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;)V",
                0);

        @Override
        public final Object invoke(Object first, Object second) {
            RouteController routeController = (RouteController) first;
            AggregateMetricsService metricsService = (AggregateMetricsService) second;
            return new FeedWidget(routeController, metricsService);
        }

        public RouteAwareFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Builds CardWidget from a RouteController and an AggregateMetricsService, in that order.
     */
    public static final class RouteLinkedFactory extends FunctionReferenceImpl implements Function2 {
        public static final RouteLinkedFactory INSTANCE = new RouteLinkedFactory(2, CardWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;)V",
                0);

        @Override
        public final Object invoke(Object first, Object second) {
            RouteController routeController = (RouteController) first;
            AggregateMetricsService metricsService = (AggregateMetricsService) second;
            return new CardWidget(routeController, metricsService);
        }

        public RouteLinkedFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Builds InfoWidget from a RouteController and an AggregateMetricsService, in that order.
     */
    public static final class RouteBoundFactory extends FunctionReferenceImpl implements Function2 {
        public static final RouteBoundFactory INSTANCE = new RouteBoundFactory(2, InfoWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;)V",
                0);

        @Override
        public final Object invoke(Object first, Object second) {
            RouteController routeController = (RouteController) first;
            AggregateMetricsService metricsService = (AggregateMetricsService) second;
            return new InfoWidget(routeController, metricsService);
        }

        public RouteBoundFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Builds a WidgetCollectionSource, and the owner class matches: the holder is the argument,
     * not the result. LinkRecipeProvider is the only caller of its invoke.
     */
    public static final class ConfigHolderFactory extends FunctionReferenceImpl implements Function1 {
        public static final ConfigHolderFactory INSTANCE = new ConfigHolderFactory(1, WidgetCollectionSource.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/widgets/WidgetCollectionConfigurationHolder;)V", 0);

        /**
         * Wraps the resolved holder in a new WidgetCollectionSource on each call.
         */
        @Override
        public final Object invoke(Object argument) {
            WidgetCollectionConfigurationHolder holder = (WidgetCollectionConfigurationHolder) argument;
            return new WidgetCollectionSource(holder);
        }

        public ConfigHolderFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Two-argument reference that constructs a WidgetCollectionFileLoader. The Context must come
     * first and the holder second, matching the signature string.
     */
    public static final class ContextConfigFactory extends FunctionReferenceImpl implements Function2 {
        public static final ContextConfigFactory INSTANCE = new ContextConfigFactory(2, WidgetCollectionFileLoader.class, "<init>",
                "<init>(Landroid/content/Context;Lcom/allevan/interfacekit/widgets/WidgetCollectionConfigurationHolder;)V",
                0);

        /**
         * Casts the Context and the holder by position, then builds a new loader for each call.
         */
        @Override
        public final Object invoke(Object first, Object second) {
            Context context = (Context) first;
            WidgetCollectionConfigurationHolder holder = (WidgetCollectionConfigurationHolder) second;
            return new WidgetCollectionFileLoader(context, holder);
        }

        public ContextConfigFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Builds a ResolverViewModel, not a WidgetResolver. The resolver is its one argument, supplied
     * by ResolverViewModelProvider.
     */
    public static final class WidgetResolverFactory extends FunctionReferenceImpl implements Function1 {
        public static final WidgetResolverFactory INSTANCE = new WidgetResolverFactory(1, ResolverViewModel.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/widgets/resolver/WidgetResolver;)V", 0);

        @Override
        public final Object invoke(Object argument) {
            WidgetResolver widgetResolver = (WidgetResolver) argument;
            return new ResolverViewModel(widgetResolver);
        }

        public WidgetResolverFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Builds a CollectionResolver around a WidgetCollectionResolver; CollectionResolverProvider
     * supplies that argument.
     */
    public static final class CollectionResolverFactory extends FunctionReferenceImpl implements Function1 {
        public static final CollectionResolverFactory INSTANCE = new CollectionResolverFactory(1, CollectionResolver.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/widgets/resolver/WidgetCollectionResolver;)V", 0);

        @Override
        public final Object invoke(Object argument) {
            WidgetCollectionResolver collectionResolver = (WidgetCollectionResolver) argument;
            return new CollectionResolver(collectionResolver);
        }

        public CollectionResolverFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Zero-argument reference for TextWidget, initialized when TextWidgetProvider or
     * registerBindings reads its marker.
     */
    public static final class TextWidgetConstructor extends FunctionReferenceImpl implements Function0 {
        public static final int INSTANCE_MARKER;

        static {
            INSTANCE_MARKER = 0;
            new TextWidgetConstructor(0, TextWidget.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new TextWidget();
        }

        public TextWidgetConstructor(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    /**
     * Builds a LinkWidget from a LinkResolver. The name refers to the argument, while the owner
     * class and result are LinkWidget.
     */
    public static final class LinkResolverFactory extends FunctionReferenceImpl implements Function1 {
        public static final LinkResolverFactory INSTANCE = new LinkResolverFactory(1, LinkWidget.class, "<init>",
                "<init>(Lcom/allevan/interfacekit/links/resolver/LinkResolver;)V", 0);

        /**
         * Casts the single argument to LinkResolver; any other type throws ClassCastException
         * before the widget is created.
         */
        @Override
        public final Object invoke(Object argument) {
            LinkResolver linkResolver = (LinkResolver) argument;
            return new LinkWidget(linkResolver);
        }

        public LinkResolverFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }
}
