package app.draftcontent;

import kotlin.Unit;

import app.common.ProjectUrlResolver;

import kotlin.jvm.functions.Function2;

import collect.Reflection;
import collect.ReflectionFactory;
import collect.Intrinsics;

import java.util.Arrays;

import app.di.resolver.BindingResolver;
import binding.LazyBinding;

import app.di.binding.BindingParams;

import kotlin.reflect.KClass;

import app.util.DateParser;

import app.remotestate.RemoteStateStore;

import config.RemoteStateRepository;

import app.ota.api.OtaApi;


/**
 * Builds the draft content manager: the passcode kept in the storage service, checked against the
 * OTA list of the current core configuration, and the remote state told of it.
 */
public final class DraftContentManagerFactory implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver bindScope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass typeKeyA9 = factory.getOrCreateKotlinClass(ProjectUrlResolver.class);
                // ProjectUrlResolver is not resolved here. The LazyBinding only receives the type
                // key, this scope and the Unit qualifier.
                LazyBinding<ProjectUrlResolver> lazyUrlResolver = new LazyBinding<>(typeKeyA9, bindScope, unit);
                Object[] objArr9 = new Object[0];
                KClass typeKeyA10 = factory.getOrCreateKotlinClass(RemoteStateRepository.class);
                Object[] objArrCopyOf9 = Arrays.copyOf(objArr9, 0);
                RemoteStateRepository remoteStateRepository = (RemoteStateRepository) DateParser.unwrap(bindScope.resolve(typeKeyA10, unit, new BindingParams(objArrCopyOf9)));
                Object[] objArr10 = new Object[0];
                KClass typeKeyA11 = factory.getOrCreateKotlinClass(OtaApi.class);
                Object[] objArrCopyOf10 = Arrays.copyOf(objArr10, 0);
                // The content bindings build the OTA API itself.
                OtaApi otaApi = (OtaApi) DateParser.unwrap(bindScope.resolve(typeKeyA11, unit, new BindingParams(objArrCopyOf10)));
                KClass typeKeyA12 = factory.getOrCreateKotlinClass(RemoteStateStore.class);
                // RemoteStateStore is also handed over as a LazyBinding, while
                // RemoteStateRepository above is resolved at once. Changing either form changes
                // when that lookup happens.
                LazyBinding<RemoteStateStore> lazyRemoteStateStore = new LazyBinding<>(typeKeyA12, bindScope, unit);
                return new ConcreteDraftContentManager(lazyUrlResolver, remoteStateRepository, otaApi, lazyRemoteStateStore);
    }
}
