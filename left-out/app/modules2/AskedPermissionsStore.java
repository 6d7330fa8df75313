package app.modules2;

import app.common.LocalStorage;

import app.common.LocalStoragePropertyDelegate;

import Tc.H_2;

import Tc.y_2;

import storage.Database;

/**
 * Local storage named "permissions" that holds the asked-permission set. Reads default to
 * Gc.D_2.r, and writes replace the old value via KeepNewValueMerge.
 */
public final class AskedPermissionsStore extends LocalStorage {
    public static final ad.k_2<Object>[] delegatedProperties;
    public final LocalStoragePropertyDelegate store;

    static {
        // This descriptor must stay at index 0, because getAskedPermissions reads
        // delegatedProperties[0].
        y_2 askedPermissionsProperty = new y_2(AskedPermissionsStore.class, "askedPermissions", "getAskedPermissions()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        delegatedProperties = new ad.k_2[]{H_2.a.g(askedPermissionsProperty)};
    }

    public AskedPermissionsStore(Database database) {
        super("permissions", database);
        Gc.D_2 emptySet = Gc.D_2.r;
        KeepNewValueMerge keepNewValueMerge = KeepNewValueMerge.instance;
        StoredValueReaderFactory storedValueReaderFactory = new StoredValueReaderFactory();
        StoredValueWriterFactory storedValueWriterFactory = StoredValueWriterFactory.instance;
        this.store = new LocalStoragePropertyDelegate<>(storedValueReaderFactory, storedValueWriterFactory, emptySet, keepNewValueMerge);
    }
}
