package app.commands2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import collect.Reflection;
import collect.ReflectionFactory;
import collect.Intrinsics;

import java.util.Arrays;

import coroutines.Dispatchers;
import coroutines.ScopeFactory;

import kotlinx.coroutines.CoroutineScope;

import app.di.resolver.BindingResolver;

import app.di.binding.BindingParams;

import kotlin.reflect.KClass;

import app.util.DateParser;

import app.draftcontent.DraftContentManager;

import com.allevan.interfacekit.navigation.route.RouteNavigator;

import localization.LocalizationService2;

import geofence.GeofenceLogger;

/**
 * Builds the draft content toggle command from the draft content manager, the navigator that
 * shows its alerts, the localization of their texts and the logger, with a scope of its own.
 */
public final class ToggleDraftContentCommandFactory implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver bindScope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindCommand");
                Intrinsics.checkNotNullParameter(it, "it");
                Object[] objArr5 = new Object[0];
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA5 = factory.getOrCreateKotlinClass(DraftContentManager.class);
                Object[] objArrCopyOf5 = Arrays.copyOf(objArr5, 0);
                // All four dependencies are resolved from the scope each time this binding runs.
                DraftContentManager draftContentManager = (DraftContentManager) DateParser.unwrap(bindScope.resolve(typeKeyA5, unit, new BindingParams(objArrCopyOf5)));
                Object[] objArr6 = new Object[0];
                KClass typeKeyA6 = factory.getOrCreateKotlinClass(RouteNavigator.class);
                Object[] objArrCopyOf6 = Arrays.copyOf(objArr6, 0);
                RouteNavigator routeNavigator = (RouteNavigator) DateParser.unwrap(bindScope.resolve(typeKeyA6, unit, new BindingParams(objArrCopyOf6)));
                Object[] objArr7 = new Object[0];
                KClass typeKeyA7 = factory.getOrCreateKotlinClass(LocalizationService2.class);
                Object[] objArrCopyOf7 = Arrays.copyOf(objArr7, 0);
                LocalizationService2 localizationService = (LocalizationService2) DateParser.unwrap(bindScope.resolve(typeKeyA7, unit, new BindingParams(objArrCopyOf7)));
                Object[] objArr8 = new Object[0];
                KClass typeKeyA8 = factory.getOrCreateKotlinClass(GeofenceLogger.class);
                Object[] objArrCopyOf8 = Arrays.copyOf(objArr8, 0);
                GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindScope.resolve(typeKeyA8, unit, new BindingParams(objArrCopyOf8)));
                // A scope of its own on the IO dispatcher, the last constructor argument.
                CoroutineScope analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
                return new ToggleDraftContentCommand(draftContentManager, routeNavigator, localizationService, geofenceLogger, analytics);
    }
}
