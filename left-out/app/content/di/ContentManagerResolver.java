/*
 * Resolves a DefaultContentManager from a binding scope and is registered in ContentModule as the
 * PROVIDER binding keyed by ContentManager. It looks up the API provider, storage manager, draft
 * content manager and logging by class, each with Unit.INSTANCE and fresh empty BindingParams.
 * Each result is passed through DateParser.resolve and cast, and the four go to
 * ContentManagerFactory. The incoming BindingParams are only null-checked and are never forwarded.
 */
package app.content.di;

import Fc.Unit;

import Sc.Function2;

import Tc.Intrinsics;
import Tc.Reflection;

import app.draftcontent.DraftContentManager;

import httpclient.APIProvider;

import logging.Logging;

import manager.DefaultContentManager;

import parsing.DateParser;

import registry.BindingParams;

import scope.BindingScope;

import storage.StorageManager;

import java.util.Arrays;

public final class ContentManagerResolver implements Function2<BindingScope, BindingParams, DefaultContentManager> {

    @Override
    public final DefaultContentManager invoke(BindingScope bindingScope, BindingParams bindingParams) {

        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // The lookups run in argument order, APIProvider first, so if one throws the later ones
        // are never made. A resolved object of the wrong type fails its cast before the factory is
        // reached.
        return ContentManagerFactory.INSTANCE.invoke(

                (APIProvider) DateParser.resolve(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(APIProvider.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))),

                (StorageManager) DateParser.resolve(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(StorageManager.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))),

                (DraftContentManager) DateParser.resolve(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(DraftContentManager.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))),

                (Logging) DateParser.resolve(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(Logging.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0))))

        );
    }
}
