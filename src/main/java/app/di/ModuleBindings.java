/*
 * Binding factories for the dependency container: each kind is a Function2 that takes the binding
 * scope and binding parameters and returns a new instance. Most branches resolve their own
 * dependencies from the scope with empty parameters and unwrap the result, while some reach the
 * global locale settings through CoreServices. The parameter names in the null checks label each
 * branch's binding style: provider, singleton, view model or recipe override. CounterModule
 * registers kind 0 as the provider for CounterResolver.
 */
package app.di;

import kotlin.Unit;

import util.DateParser;

import functions.Function2;

import repository.ProjectSwitchRepository;

import android.content.Context;

import app.common.ProjectUrlResolver;
import app.common.StorageDriver;
import app.event.EventConfigurationHolder;

import collect.ClassReferenceFactory;
import collect.Intrinsics;
import collect.Reflection;

import com.allevan.app.MainAppAssembly;
import localstorage.LocalStorage;
import com.allevan.interfacekit.counter.CounterResolver;
import com.allevan.interfacekit.navigation.route.RouteNavigator;

import app.feature.FeatureInfoProvider;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import event.reminder.ReminderPresenter;

import app.di.binding.BindingParams;

import scope.BindingScope;
import scope.KeyProvider;

import json.JsonFactory;

import geofence.GeofenceLogger;

import dispatch.ExecutorDispatcher;

import projectswitching.ProjectSwitchingViewModel;

import core.CoreServices;

import screens.InterestsScreen;

import com.allevan.interfacekit.interests.InterestsFeature;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ModuleBindings implements Function2 {
    public final int kind;

    public ModuleBindings(int i) {
        this.kind = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BindingScope invoke = (BindingScope) obj;
                // Both arguments are null-checked, but the params object is not read.
                Intrinsics.checkParameter(invoke, "$this$bindProvider");
                Intrinsics.checkParameter((BindingParams) obj2, "it");
                // CounterResolver takes the global locale settings plus a GeofenceLogger resolved
                // from the scope, so that binding must resolve when this provider runs.
                return new CounterResolver(CoreServices.localeSettings(), (GeofenceLogger) DateParser.unwrap(invoke.resolve(Reflection.factory.kClassOf(GeofenceLogger.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
            case 1:
                BindingScope invoke2 = (BindingScope) obj;
                Intrinsics.checkParameter(invoke2, "$this$bindSingleton");
                Intrinsics.checkParameter((BindingParams) obj2, "it");
                LocalStorage.Companion.getClass();
                // Builds a JSON factory over a freshly created StorageDriver.
                return JsonFactory.create(new StorageDriver());
            case 2:
                BindingScope invoke3 = (BindingScope) obj;
                // Construction is delegated to MainAppAssembly with the scope and params
                // unchanged, skipping the null checks the other branches run.
                return MainAppAssembly.provideGeofenceManager(invoke3, (BindingParams) obj2);
            case 3:
                BindingScope invoke4 = (BindingScope) obj;
                Intrinsics.checkParameter(invoke4, "$this$bindViewModel");
                Intrinsics.checkParameter((BindingParams) obj2, "it");
                ProjectSwitchRepository projectSwitchRepository = (ProjectSwitchRepository) DateParser.unwrap(invoke4.resolve(Reflection.factory.kClassOf(ProjectSwitchRepository.class), Unit.INSTANCE, new BindingParams(new Object[0])));
                // Each view model gets its own single-thread executor, so its dispatched work runs
                // one task at a time in submission order.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkExpression(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
                return new ProjectSwitchingViewModel(projectSwitchRepository, new ExecutorDispatcher(newSingleThreadExecutor));
            case 4:
                BindingScope invoke5 = (BindingScope) obj;
                Intrinsics.checkParameter(invoke5, "$this$bindProvider");
                Intrinsics.checkParameter((BindingParams) obj2, "it");
                ClassReferenceFactory classReferenceFactory = Reflection.factory;
                // The project URL resolver is passed as a KeyProvider over the scope rather than a
                // resolved instance, while the navigator, feature info and event configuration are
                // resolved immediately.
                return new ReminderPresenter((RouteNavigator) DateParser.unwrap(invoke5.resolve(classReferenceFactory.kClassOf(RouteNavigator.class), Unit.INSTANCE, new BindingParams(new Object[0]))), (FeatureInfoProvider) DateParser.unwrap(invoke5.resolve(classReferenceFactory.kClassOf(FeatureInfoProvider.class), Unit.INSTANCE, new BindingParams(new Object[0]))), new KeyProvider(classReferenceFactory.kClassOf(ProjectUrlResolver.class), invoke5, Unit.INSTANCE), (EventConfigurationHolder) DateParser.unwrap(invoke5.resolve(classReferenceFactory.kClassOf(EventConfigurationHolder.class), Unit.INSTANCE, new BindingParams(new Object[0]))));
            default:
                BindingScope invoke6 = (BindingScope) obj;
                Intrinsics.checkParameter(invoke6, "$this$bindRecipeOverride");
                Intrinsics.checkParameter((BindingParams) obj2, "it");
                LocaleSettings localeSettings = CoreServices.localeSettings();
                Object[] args3 = new Object[0];
                Unit unit = Unit.INSTANCE;
                // Context is resolved through the global locale settings rather than this scope,
                // while InterestsFeature comes from the scope. Both lookups use empty parameter
                // arrays.
                return new InterestsScreen((Context) DateParser.unwrap(((LocaleManager) localeSettings).resolve(Reflection.factory.kClassOf(Context.class), unit, new BindingParams(Arrays.copyOf(args3, 0)))), (InterestsFeature) DateParser.unwrap(invoke6.resolve(Reflection.factory.kClassOf(InterestsFeature.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
        }
    }
}
