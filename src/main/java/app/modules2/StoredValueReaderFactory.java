package app.modules2;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

import app.common.StorageContainer;

import app.common.StorageKey;

public final class StoredValueReaderFactory implements Function2 {
    public StoredValueReaderFactory() {
        super();
    }

    /**
     * Builds a reader bound to one container and key. The arguments are cast to StorageKey and
     * StorageContainer.
     */
    @Override
    public final Object invoke(Object key, Object container) {
        StorageKey storageKey = (StorageKey) key;
        StorageContainer storageContainer = (StorageContainer) container;
        m_2.e(storageKey, "key");
        m_2.e(storageContainer, "container");
        return new StoredValueReader(storageContainer, storageKey);
    }
}
