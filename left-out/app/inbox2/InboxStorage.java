package app.inbox2;

import collections.EmptyList;

import localstorage.LocalStorage;
import localstorage.LocalStorageProperty;

import reflect.KProperty;

import reflection.PropertyReference;
import collect.Reflection;

import repository.RepositoryContext;

public final class InboxStorage extends LocalStorage {
    public static final KProperty<Object>[] PROPERTIES;
    public final LocalStorageProperty offlineItems;
    
    static {
        final PropertyReference propertyReference = new PropertyReference(InboxStorage.class, "offlineItems", "getOfflineItems()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        PROPERTIES = new KProperty[] { Reflection.factory.property(propertyReference) };
    }
    
    public InboxStorage(final RepositoryContext repositoryContext) {
        super("inbox", repositoryContext);
        // Items default to an empty list. On conflict the incoming value wins.
        this.offlineItems = new LocalStorageProperty(new InboxItemLoaderFactory(), InboxItemSaverFactory.INSTANCE, EmptyList.INSTANCE, InboxConflictResolver.INSTANCE);
    }
}
