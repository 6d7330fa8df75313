/*
 * Builds a DefaultContentManager from an API provider, a storage manager, a draft content manager
 * and logging. One shared instance stands as a function reference to that constructor with arity
 * 4, and ContentManagerResolver calls it once it has fetched the four dependencies from a binding
 * scope.
 */
package app.content.di;

import Sc.Function4;

import Tc.FunctionReferenceImpl;
import Tc.Intrinsics;

import app.draftcontent.DraftContentManager;

import httpclient.APIProvider;

import logging.Logging;

import manager.DefaultContentManager;

import storage.StorageManager;

public final class ContentManagerFactory extends FunctionReferenceImpl implements Function4<APIProvider, StorageManager, DraftContentManager, Logging, DefaultContentManager> {

    public static final ContentManagerFactory INSTANCE = new ContentManagerFactory(4, DefaultContentManager.class, "<init>", "<init>(Lcom/allevan/toolkit/httpclient/APIProvider;Lcom/allevan/toolkit/storage/StorageManager;Lcom/allevan/core/draftcontent/DraftContentManager;Lcom/allevan/toolkit/logging/Logging;)V", 0);

    @Override
    public final DefaultContentManager invoke(APIProvider apiProvider, StorageManager storageManager, DraftContentManager draftContentManager, Logging logging) {

        // The arguments are checked in order and are reported by position as p0 to p3. A null one
        // throws before any manager is built.
        Intrinsics.checkNotNullParameter(apiProvider, "p0");
        Intrinsics.checkNotNullParameter(storageManager, "p1");
        Intrinsics.checkNotNullParameter(draftContentManager, "p2");
        Intrinsics.checkNotNullParameter(logging, "p3");

        return new DefaultContentManager(apiProvider, storageManager, draftContentManager, logging);

    }

    public ContentManagerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
