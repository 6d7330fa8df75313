/*
 * Persists app review requests under the "appReviewRequests" storage name, in a LocalStorage built
 * on the given preferences. Its requests property combines a loader factory, a saver factory, an
 * empty starting list and a selector. getRequests reads that property through a property reference
 * created once in the static initializer.
 */
package app.appreview;

import localstorage.LocalStorage;
import localstorage.LocalStorageProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import collect.Reflection;

import kotlin.collections.EmptyList;


import kotlin.reflect.KProperty;

import com.allevan.interfacekit.appreview.localstorage.AppReviewRequest;

import java.util.List;

/**
 * Persistent data store, saving app review requests.
 */
public final class AppReviewRequestsStore extends LocalStorage {

    // region Properties
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * The saved app review requests.
     */
    public final LocalStorageProperty requests;
    // endregion

    static {
        // The reference names the requests getter, so getValue can be given a KProperty that
        // describes the property it serves.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(AppReviewRequestsStore.class, "requests", "getRequests$interfacekit_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        delegatedProperties = new KProperty[]{Reflection.factory.mutableProperty1(property)};
    }

    public AppReviewRequestsStore(LocalStorage preferences) {
        super("appReviewRequests", preferences);
        EmptyList initialValue = EmptyList.INSTANCE;
        ReviewRequestsValueSelector instance = ReviewRequestsValueSelector.INSTANCE;
        ReviewRequestKeyFactory keyFactory = new ReviewRequestKeyFactory();
        ReviewRequestContainerFactory containerFactory = ReviewRequestContainerFactory.INSTANCE;

        // Argument order matters: first the key factory, which builds loaders, then the container
        // factory, which builds savers, then the initial list, then the selector.
        this.requests = new LocalStorageProperty(keyFactory, containerFactory, initialValue, instance);
    }

    /**
     * The saved app review requests, kept under this store's "requests" key.
     */
    public final LocalStorageProperty<List<AppReviewRequest>> getRequests() {
        return (LocalStorageProperty) this.requests.getValue(this, delegatedProperties[0]);
    }
}
