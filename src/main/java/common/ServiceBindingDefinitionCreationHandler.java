/*
 * Serves as a singleton binding's factory. It takes the resolver and the binding parameters, then
 * looks up four dependencies in turn by their Kotlin class, each with no qualifier and empty
 * parameters. It unwraps and casts each result, then builds an IP location service from the four
 * and a newly made coroutine scope.
 */
package common;

import app.common.ProjectUrlResolver;
import app.util.DateParser;
import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import app.files.ContentSource;
import app.network.ApiFactory;

import com.allevan.core.services.iplocation.IPLocationService;

import iplocationcore.IPLocationConfigurationHolder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Builds the IP location service over the content, the OTA API, the storage service and the
 * content's IP location configuration; it fetches on the IO dispatcher (kind 5, the one the IP
 * location module builds).
 */
public final class ServiceBindingDefinitionCreationHandler implements Function2 {
    public final int kind;

    public ServiceBindingDefinitionCreationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        BindingResolver scope = (BindingResolver) receiver;
        BindingParams params = (BindingParams) argument;
                    // These checks throw a NullPointerException at once if either argument is
                    // null, before any lookup runs.
                    Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                    Intrinsics.checkNotNullParameter(params, "it");
                    Object companion = IPLocationService.Companion;
                    Object[] noArgs = new Object[0];
                    Unit none = Unit.INSTANCE;
                    KClass configClass = Reflection.getOrCreateKotlinClass(ContentSource.class);
                    // Copying an empty array to length 0 gives another empty array, so every
                    // lookup in this method carries empty binding parameters.
                    Object[] argsCopy = Arrays.copyOf(noArgs, 0);
                    // The lookup's result goes through DateParser.unwrap. The cast then fails with
                    // a ClassCastException if what comes back is not a ContentSource; the three
                    // lookups below work the same way.
                    ContentSource serviceConfig = (ContentSource) DateParser.unwrap(scope.resolve(configClass, none, new BindingParams(argsCopy)));
                    Object[] noArgs2 = new Object[0];
                    KClass factoryClass = Reflection.getOrCreateKotlinClass(ApiFactory.class);
                    Object[] argsCopy2 = Arrays.copyOf(noArgs2, 0);
                    ApiFactory apiFactory = (ApiFactory) DateParser.unwrap(scope.resolve(factoryClass, none, new BindingParams(argsCopy2)));
                    Object[] noArgs3 = new Object[0];
                    KClass resolverClass = Reflection.getOrCreateKotlinClass(ProjectUrlResolver.class);
                    Object[] argsCopy3 = Arrays.copyOf(noArgs3, 0);
                    ProjectUrlResolver resolver = (ProjectUrlResolver) DateParser.unwrap(scope.resolve(resolverClass, none, new BindingParams(argsCopy3)));
                    Object[] noArgs4 = new Object[0];
                    KClass locationStoreClass = Reflection.getOrCreateKotlinClass(IPLocationConfigurationHolder.class);
                    Object[] argsCopy4 = Arrays.copyOf(noArgs4, 0);
                    IPLocationConfigurationHolder locationStore = (IPLocationConfigurationHolder) DateParser.unwrap(scope.resolve(locationStoreClass, none, new BindingParams(argsCopy4)));
                    // CoroutineScope adds its own Job when the given context has none, so each
                    // built service gets a scope of its own that this factory never cancels.
                    CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(oe.Q_2.b);
                    return new IPLocationService(serviceConfig, apiFactory, resolver, locationStore, coroutineScope);
    }
}
