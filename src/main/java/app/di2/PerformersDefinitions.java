/*
 * Provides construction recipes for performer-related bindings plus one composable content call,
 * selected by the variant field of a single Function2 class. The binding recipes check the scope
 * and parameters for null, resolve collaborators through the scope, and return a repository, a
 * tickets condition, an API service or the performer sync object. The two constructors differ:
 * only the (byte, int) form stores its int argument as the variant.
 */
package app.di2;

import kotlin.Unit;

import functions.Function2;

import collect.Intrinsics;
import collect.Reflection;
import collect.ReflectionFactory;

import di.BindingProvider;
import di.BindingScope;

import app.di.binding.BindingParams;

import results.Results;

import coroutines.Schedulers;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Arrays;

import app.common.RegistrationKey;
import androidx.compose.runtime.Composer;
import app.data.ComposableKeys;
import app.source.SourceProvider;
import app.performers2.PerformerRepositoryImpl;
import app.remotestate.RemoteStateStore;

import api.ApiService;
import fetch.FetchBundleWrapperKt;
import network.NetworkClient;
import parsing.ResponseParser;
import performersync.MyPerformersSync;
import syncsettings.SyncSettings;

import com.allevan.ticketing.providers.showclix.conditions.ShowclixTicketsCondition;

/**
 * invoke returns a new object for the binding variants and Unit for variant 2.
 */
public final class PerformersDefinitions implements Function2 {
    /**
     * Recipe selector: 0 repository, 1 tickets condition, 2 composable content, 3 API service; any
     * other value runs the performer sync recipe.
     */
    public final int variant;

    /**
     * The byte argument only distinguishes this constructor from the single-int one; i becomes the
     * variant.
     */
    public PerformersDefinitions(byte b, int i) {
        this.variant = i;
    }

    public PerformersDefinitions(int i) {
        // The argument is ignored, so every instance made with this constructor runs the
        // composable branch, case 2.
        this.variant = 2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0: {
                BindingScope bindProvider = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                SourceProvider sourceProvider = (SourceProvider) Results.unwrap(bindProvider.get(Reflection.factory.getOrCreateKotlinClass(SourceProvider.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                // The repository is handed the background dispatcher from Schedulers.
                CoroutineDispatcher background = Schedulers.background;
                return new PerformerRepositoryImpl(sourceProvider, background);
            }
            case 1: {
                BindingScope bindCondition = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // The condition receives a BindingProvider holding the RegistrationKey class,
                // scope and Unit qualifier instead of a resolved key.
                BindingProvider<RegistrationKey> registrationKey = new BindingProvider<>(Reflection.factory.getOrCreateKotlinClass(RegistrationKey.class), bindCondition, unit);
                return new ShowclixTicketsCondition(registrationKey);
            }
            case 2: {
                // Here the arguments are a Composer and an Integer rather than a scope and
                // parameters; the Integer is only dereferenced, so a null throws.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Emits the content with a fixed key of 1 on the given composer and then returns
                // Unit.
                FetchBundleWrapperKt.content(ComposableKeys.key(1), composer);
                return Unit.INSTANCE;
            }
            case 3: {
                BindingScope bindSingleton = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                NetworkClient networkClient = (NetworkClient) Results.unwrap(bindSingleton.get(factory.getOrCreateKotlinClass(NetworkClient.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                ResponseParser responseParser = (ResponseParser) Results.unwrap(bindSingleton.get(factory.getOrCreateKotlinClass(ResponseParser.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                // Both collaborators are resolved with the Unit qualifier and empty parameters
                // before the service is built.
                return new ApiService<>(networkClient, responseParser);
            }
            default: {
                BindingScope bindSingleton = (BindingScope) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                // Only the RegistrationKey is passed as a provider; the remote state store and
                // sync settings are resolved now.
                BindingProvider<RegistrationKey> registrationKey = new BindingProvider<>(factory.getOrCreateKotlinClass(RegistrationKey.class), bindSingleton, unit);
                RemoteStateStore remoteStateStore = (RemoteStateStore) Results.unwrap(bindSingleton.get(factory.getOrCreateKotlinClass(RemoteStateStore.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                SyncSettings syncSettings = (SyncSettings) Results.unwrap(bindSingleton.get(factory.getOrCreateKotlinClass(SyncSettings.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                return new MyPerformersSync(registrationKey, remoteStateStore, syncSettings);
            }
        }
    }
}
