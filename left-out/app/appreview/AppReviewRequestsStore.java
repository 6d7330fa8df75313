package app.appreview;

import app.common.LocalStorage;
import app.common.LocalStorageProperty;

import collect.MutablePropertyReference1Impl;
import collect.Reflection;

import collections.EmptyList;

import preferences.PreferencesStorage;

import reflect.KProperty;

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
        // The name "requests" and the getter signature describe the requests field. They must
        // match it.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(AppReviewRequestsStore.class, "requests", "getRequests$interfacekit_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        delegatedProperties = new KProperty[]{Reflection.factory.mutableProperty1(property)};
    }

    public AppReviewRequestsStore(PreferencesStorage preferences) {
        // "appReviewRequests" is the storage name handed to LocalStorage.
        super("appReviewRequests", preferences);
        // Used when nothing is stored yet.
        EmptyList initialValue = EmptyList.INSTANCE;
        ReviewRequestsValueSelector instance = ReviewRequestsValueSelector.INSTANCE;
        // Despite the names, the key factory builds the loader and the container factory builds
        // the saver.
        ReviewRequestKeyFactory keyFactory = new ReviewRequestKeyFactory();
        ReviewRequestContainerFactory containerFactory = ReviewRequestContainerFactory.INSTANCE;

        // Argument order is loader factory, saver factory, initial value, selector.
        this.requests = new LocalStorageProperty(keyFactory, containerFactory, initialValue, instance);
    }
}
