package app.modules2;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

import app.common.StorageContainer;

import app.common.StorageKey;

/**
 * Holds no state, so one shared instance serves every store.
 */
public final class StoredValueWriterFactory implements Function2 {
    public static final StoredValueWriterFactory instance = new StoredValueWriterFactory();

    /**
     * Builds a writer bound to the given container and key.
     */
    @Override
    public final Object invoke(Object key, Object container) {
        StorageKey storageKey = (StorageKey) key;
        StorageContainer storageContainer = (StorageContainer) container;
        m_2.e(storageKey, "key");
        m_2.e(storageContainer, "container");
        return new StoredValueWriter(storageContainer, storageKey);
    }
}
