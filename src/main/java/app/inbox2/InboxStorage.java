/*
 * Local storage area named "inbox" whose single property, offlineItems, reads and writes a
 * notification list through the loader and saver factories.
 */
package app.inbox2;

import kotlin.collections.EmptyList;

import localstorage.LocalStorage;
import localstorage.LocalStorageProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import collect.Reflection;

public final class InboxStorage extends LocalStorage {
    public static final KProperty<Object>[] PROPERTIES;
    public final LocalStorageProperty offlineItems;
    
    static {
        // Reflection metadata for offlineItems, describing its getter signature; it is the only
        // entry of PROPERTIES.
        final PropertyReference1Impl propertyReference = new PropertyReference1Impl(InboxStorage.class, "offlineItems", "getOfflineItems()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        PROPERTIES = new KProperty[] { Reflection.factory.property(propertyReference) };
    }
    
    public InboxStorage(final LocalStorage repositoryContext) {
        super("inbox", repositoryContext);
        // An empty list and the resolver that keeps its third argument complete the property.
        this.offlineItems = new LocalStorageProperty(new InboxItemLoaderFactory(), InboxItemSaverFactory.INSTANCE, EmptyList.INSTANCE, InboxConflictResolver.INSTANCE);
    }
}
