package commands;

import android.content.Context;

import app.location3.LocationPermissionController;

import kotlin.Unit;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import binding.LazyBinding;

import app.common.ProjectUrlResolver;
import kotlinx.coroutines.CoroutineScope;
import app.util.DateParser;
import app.device.DeviceInfo;
import app.fetch.Fetcher;
import app.files.ContentHandler;
import localization.LocalizationService2;
import app.permissions.PermissionManager;

import collect.Intrinsics;
import collect.Reflection;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import locationconfig.LocationConfigurationHolder;

/**
 * Builds the location service: the location permission controller over the bindings of its scope
 * (kind 3, the one the location module builds).
 */
public final class SingletonBindingDefinitionCreationHandler implements Function2 {
    public final int kind;

    public SingletonBindingDefinitionCreationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        BindingResolver scope = (BindingResolver) receiver;
        BindingParams carrier = (BindingParams) argument;
                Intrinsics.e(scope, "$this$bindSingleton");
                Intrinsics.e(carrier, "it");
                // Argument order must match the LocationPermissionController constructor.
                // ProjectUrlResolver is wrapped in a LazyBinding over this scope instead of being
                // looked up here. CoroutineScope is requested under the "singleThreadScope"
                // qualifier; with Unit.INSTANCE it would resolve a different binding.
                return new LocationPermissionController((Context) DateParser.unwrap(scope.resolve(Reflection.a.b(Context.class),
                        Unit.INSTANCE,
                        new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (PermissionManager) DateParser.unwrap(scope.resolve(Reflection.a.b(PermissionManager.class),
                                Unit.INSTANCE,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (Fetcher) DateParser.unwrap(scope.resolve(Reflection.a.b(Fetcher.class),
                                Unit.INSTANCE,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocationConfigurationHolder) DateParser.unwrap(scope.resolve(Reflection.a.b(LocationConfigurationHolder.class),
                                Unit.INSTANCE,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (ContentHandler) DateParser.unwrap(scope.resolve(Reflection.a.b(ContentHandler.class),
                                Unit.INSTANCE,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (DeviceInfo) DateParser.unwrap(scope.resolve(Reflection.a.b(DeviceInfo.class),
                                Unit.INSTANCE,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocalizationService2) DateParser.unwrap(scope.resolve(Reflection.a.b(LocalizationService2.class),
                                Unit.INSTANCE,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        new LazyBinding(Reflection.a.b(ProjectUrlResolver.class), scope, Unit.INSTANCE),
                        (CoroutineScope) DateParser.unwrap(scope.resolve(Reflection.a.b(CoroutineScope.class),
                                "singleThreadScope",
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
