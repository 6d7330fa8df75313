package app.remotestate;

import kotlin.Unit;

import app.common.ProjectUrlResolver;

import kotlin.jvm.functions.Function2;

import collect.Reflection;
import collect.ReflectionFactory;
import collect.Intrinsics;

import java.util.Arrays;

import coroutines.Dispatchers;
import coroutines.ScopeFactory;

import kotlinx.coroutines.CoroutineScope;

import app.files.ContentHandler;

import app.di.resolver.BindingResolver;
import binding.LazyBinding;

import app.di.binding.BindingParams;

import kotlin.reflect.KClass;

import app.util.DateParser;

import config.RemoteStateRepository;

import kotlinx.serialization.json.Json;

import app.ota.api.OtaApi;
import app.ota.api.SignatureGeneratorClient;

/**
 * Builds the remote state store: the dispatcher of every project's remote state through the OTA
 * API, signed with the signature client, for the projects of the content handler.
 */
public final class RemoteStateStoreFactory implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver bindScope2 = (BindingResolver) obj;
        BindingParams it2 = (BindingParams) obj2;
        Intrinsics.checkNotNullParameter(bindScope2, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it2, "it");
        Object[] objArr5 = new Object[0];
        Unit unit = Unit.INSTANCE;
        ReflectionFactory factory = Reflection.factory;
        KClass typeKeyA5 = factory.getOrCreateKotlinClass(OtaApi.class);
        Object[] objArrCopyOf5 = Arrays.copyOf(objArr5, 0);
        // The content bindings build the OTA API itself.
        OtaApi otaApi = (OtaApi) DateParser.unwrap(bindScope2.resolve(typeKeyA5, unit, new BindingParams(objArrCopyOf5)));
        Object[] objArr6 = new Object[0];
        KClass typeKeyA6 = factory.getOrCreateKotlinClass(SignatureGeneratorClient.class);
        Object[] objArrCopyOf6 = Arrays.copyOf(objArr6, 0);
        SignatureGeneratorClient otaSettings = (SignatureGeneratorClient) DateParser.unwrap(bindScope2.resolve(typeKeyA6, unit, new BindingParams(objArrCopyOf6)));
        Object[] objArr7 = new Object[0];
        KClass typeKeyA7 = factory.getOrCreateKotlinClass(RemoteStateRepository.class);
        Object[] objArrCopyOf7 = Arrays.copyOf(objArr7, 0);
        RemoteStateRepository remoteStateRepository = (RemoteStateRepository) DateParser.unwrap(bindScope2.resolve(typeKeyA7, unit, new BindingParams(objArrCopyOf7)));
        Object[] objArr8 = new Object[0];
        KClass typeKeyA8 = factory.getOrCreateKotlinClass(ContentHandler.class);
        Object[] objArrCopyOf8 = Arrays.copyOf(objArr8, 0);
        ContentHandler contentHandler = (ContentHandler) DateParser.unwrap(bindScope2.resolve(typeKeyA8, unit, new BindingParams(objArrCopyOf8)));
        KClass typeKeyA9 = factory.getOrCreateKotlinClass(ProjectUrlResolver.class);
        // ProjectUrlResolver is not resolved here. The LazyBinding is given the type key,
        // this scope and Unit, while the other five dependencies are resolved at once.
        LazyBinding lazyUrlResolver = new LazyBinding<>(typeKeyA9, bindScope2, unit);
        Object[] objArr9 = new Object[0];
        KClass typeKeyA10 = factory.getOrCreateKotlinClass(Json.class);
        Object[] objArrCopyOf9 = Arrays.copyOf(objArr9, 0);
        Json json = (Json) DateParser.unwrap(bindScope2.resolve(typeKeyA10, unit, new BindingParams(objArrCopyOf9)));
        // A scope of its own on the IO dispatcher.
        CoroutineScope analytics = ScopeFactory.create(Dispatchers.ioDispatcher);
        return new CMSRemoteStateDispatcher(otaApi, otaSettings, remoteStateRepository, contentHandler, lazyUrlResolver, json, analytics);
    }
}
