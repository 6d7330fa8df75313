/*
 * Gives PermissionsController a typed handle on the stored asked-permission set: the property is
 * read with delegatedProperties[0] as its key, and values pass as JSON through StoredValueReader
 * and StoredValueWriter.
 */
package app.modules2;

import localstorage.LocalStorage;

import localstorage.LocalStorageProperty;

import Tc.H_2;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import localstorage.LocalStorage;

/**
 * Local storage named "permissions" that holds the asked-permission set. Reads default to
 * kotlin.collections.EmptySet.INSTANCE, and writes replace the old value via KeepNewValueMerge.
 */
public final class AskedPermissionsStore extends LocalStorage {
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
    public final LocalStorageProperty store;

    static {
        MutablePropertyReference1Impl askedPermissionsProperty = new MutablePropertyReference1Impl(AskedPermissionsStore.class, "askedPermissions", "getAskedPermissions()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        // Holds one entry, and callers index it at 0 to read the askedPermissions property.
        delegatedProperties = new kotlin.reflect.KProperty[]{H_2.a.g(askedPermissionsProperty)};
    }

    public AskedPermissionsStore(LocalStorage database) {
        super("permissions", database);
        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        KeepNewValueMerge keepNewValueMerge = KeepNewValueMerge.instance;
        // A new reader factory is made for each store, while the writer factory is a shared
        // singleton; both take the same key and container.
        StoredValueReaderFactory storedValueReaderFactory = new StoredValueReaderFactory();
        StoredValueWriterFactory storedValueWriterFactory = StoredValueWriterFactory.instance;
        this.store = new LocalStorageProperty<>(storedValueReaderFactory, storedValueWriterFactory, emptySet, keepNewValueMerge);
    }
}
