/*
 * Creates a StoredValueReader for a key and container; AskedPermissionsStore gives a new instance
 * of this factory to its LocalStorageProperty.
 */
package app.modules2;

import Sc.p_2;

import Tc.m_2;

import app.common.StorageContainer;

import app.common.StorageKey;

public final class StoredValueReaderFactory implements p_2 {
    public StoredValueReaderFactory() {
        super();
    }

    @Override
    public final Object n(Object key, Object container) {
        StorageKey storageKey = (StorageKey) key;
        StorageContainer storageContainer = (StorageContainer) container;
        m_2.e(storageKey, "key");
        m_2.e(storageContainer, "container");
        // Arguments arrive as key then container, but the reader takes them in the reverse order.
        return new StoredValueReader(storageContainer, storageKey);
    }
}
