/*
 * Feeds the dependency registry the bindings this part of the app needs. registerBindings pulls in
 * a long run of feature and infrastructure modules through BindingRegistrar.include, then binds
 * six types directly, each as a KClass, a binding type, a qualifier and a factory function. The
 * direct binds are PROVIDER with Unit as qualifier, except NotificationsService, which is
 * SINGLETON, and CommandFactory, whose qualifier is a command key. Nothing happens once
 * registration is over.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

import Tc.H_2;

import com.allevan.interfacekit.commands.PresentAppStoreCommand;
import com.allevan.interfacekit.commands.system.CommandInfo;
import com.allevan.interfacekit.filtering.QueryProcessorModule;
import com.allevan.interfacekit.interests.InterestsModule;
import com.allevan.interfacekit.widgets.WidgetBindingsRegistrar;

import bindings.BindingRegistry;
import modules.BindingsModule;
import registry.BindingRegistrar;
import registry.BindingType;
import scopes.BindingScope;

import app.ui3.ScreenProvider;
import app.ui3.ViewModelFactory;
import appreview.AppReviewModule;
import app.assembly.RootViewBindings;
import app.bindings.ViewModelBindings;
import app.commands.CommandFactory;
import app.commands.CommandsModule;
import app.commands2.CommandModule;
import app.di.CounterModule;
import app.editorial.EditorialPageModule;
import app.feature.search.FeatureRegistrar;
import app.fullscreenmedia.FullScreenMediaFeatureModule;
import app.imageservice.ImageModule;
import app.inbox.InboxModule;
import app.links.di.LinksModule;
import app.modules2.ModuleLambda;
import app.modules2.PermissionsModule;
import app.notification2.NotificationModule;
import app.onboarding4.OnboardingModule;
import app.session.SessionModule;
import app.tabbar.TabBarFeatureModule;
import app.textstyle.TextStyleModule;
import app.theme.ThemeBindingsModule;
import appreview.AppReviewBindings;
import features.FeatureModule;
import inbox.api.NotificationsService;
import lambdas.FactoryLambda;
import lambdas.ProviderLambda;
import lambdas.SingletonLambda;
import layoutstorage.LayoutDataStorageModule;
import misc.MiscService;
import navigation.NavigationModule;
import profile.ProfileBindings;
import sample.feature.SampleBindings;
import themeui.ThemeResources;

public final class ModuleRegistrar implements BindingsModule {

    /**
     * Does nothing when the bindings are registered; all of this module's work is done in
     * registerBindings.
     */
    @Override
    public final void onBindingsRegistered(final BindingScope bindingScope) {
    }

    /**
     * The registry is cast to BindingRegistrar, so passing any other BindingRegistry
     * implementation fails with ClassCastException before anything is registered.
     */
    @Override
    public final void registerBindings(final BindingRegistry bindingRegistry) {
        // The first module goes in through the array form of include; the rest are passed one at a
        // time, in the order written.
        final BindingsModule[] modules = {new LayoutDataStorageModule()};
        final BindingRegistrar registrar = (BindingRegistrar) bindingRegistry;
        registrar.include(modules);
        registrar.include(new OnboardingModule());
        registrar.include(new RootViewBindings());
        registrar.include(new TabBarFeatureModule());
        registrar.include(new NavigationModule());
        registrar.include(new SampleBindings());
        registrar.include(new FeatureModule());
        registrar.include(new ThemeBindingsModule());
        registrar.include(new WidgetBindingsRegistrar());
        registrar.include(new FullScreenMediaFeatureModule());
        registrar.include(new PermissionsModule());
        registrar.include(new LinksModule());
        registrar.include(new ProfileBindings());
        registrar.include(new EditorialPageModule());
        // ViewModelFactory is bound directly as a PROVIDER built by ProviderLambda(4);
        // Unit.INSTANCE is the qualifier here and for every direct bind below except
        // CommandFactory.
        final ProviderLambda viewModelFactoryProvider = new ProviderLambda(4);
        final Unit qualifier = Unit.INSTANCE;
        // Each type bound below is turned into its KClass through this ReflectionFactory before it
        // is handed to bind.
        final ReflectionFactory reflection = H_2.a;
        final KClass viewModelFactoryClass = reflection.getOrCreateKotlinClass(ViewModelFactory.class);
        final BindingType provider = BindingType.PROVIDER;
        registrar.bind(viewModelFactoryClass, provider, qualifier, viewModelFactoryProvider);
        registrar.include(new CommandsModule());
        registrar.include(new QueryProcessorModule());
        registrar.include(new ImageModule());
        registrar.include(new FeatureRegistrar());
        registrar.include(new InboxModule());
        registrar.include(new SessionModule());
        registrar.include(new TextStyleModule());
        registrar.include(new CounterModule());
        registrar.include(new AppReviewModule());
        registrar.include(new AppReviewBindings());
        registrar.include(new NotificationModule());
        registrar.include(new ViewModelBindings());
        registrar.include(new InterestsModule());
        registrar.include(new CommandModule());
        final ColorRepositoryFactory colorRepositoryFactory = ColorRepositoryFactory.COLOR_REPOSITORY_FACTORY;
        // ThemeResources is provided by BindingFactory, which resolves a colour repository, text
        // style repository, localization service and image client from the scope and passes them
        // to the ThemeResources constructor.
        final BindingFactory bindingFactory = new BindingFactory();
        registrar.bind(reflection.getOrCreateKotlinClass(ThemeResources.class), provider, qualifier, bindingFactory);
        final FactoryLambda miscFactory = new FactoryLambda(3);
        registrar.bind(reflection.getOrCreateKotlinClass(MiscService.class), provider, qualifier, miscFactory);
        // NotificationsService is the only direct binding of type SINGLETON, built by
        // SingletonLambda(2); MiscService above is a PROVIDER built by FactoryLambda(3).
        final SingletonLambda notificationsFactory = new SingletonLambda(2);
        registrar.bind(reflection.getOrCreateKotlinClass(NotificationsService.class), BindingType.SINGLETON, qualifier, notificationsFactory);
        PresentAppStoreCommand.Companion.getClass();
        final CommandInfo.Key key = PresentAppStoreCommand.KEY_1;
        // KEY_INDEX is assigned in a static block rather than as a compile-time constant, so
        // reading it here makes CommandInfoFactory's static initializer run.
        final int keyIndex = CommandInfoFactory.KEY_INDEX;
        // CommandFactory is bound with PresentAppStoreCommand.KEY_1 as its qualifier instead of
        // Unit, and CommandBindingFactory returns a new PresentAppStoreCommand for it.
        final CommandBindingFactory commandBindingFactory = new CommandBindingFactory();
        registrar.bind(reflection.getOrCreateKotlinClass(CommandFactory.class), provider, key, commandBindingFactory);
        // ScreenProvider is the last direct binding, a PROVIDER built by ModuleLambda(6).
        final ModuleLambda screenProviderFactory = new ModuleLambda(6);
        registrar.bind(reflection.getOrCreateKotlinClass(ScreenProvider.class), provider, qualifier, screenProviderFactory);
    }
}
