/*
 * Shares one instance that creates a StoredValueWriter for each key and container, and is used as
 * AskedPermissionsStore's writer factory.
 */
package app.modules2;

import Sc.p_2;

import Tc.m_2;

import app.common.StorageContainer;

import app.common.StorageKey;

public final class StoredValueWriterFactory implements p_2 {
    public static final StoredValueWriterFactory instance = new StoredValueWriterFactory();

    @Override
    public final Object n(Object key, Object container) {
        StorageKey storageKey = (StorageKey) key;
        StorageContainer storageContainer = (StorageContainer) container;
        m_2.e(storageKey, "key");
        m_2.e(storageContainer, "container");
        // Like the reader factory, it swaps the argument order when building the writer.
        return new StoredValueWriter(storageContainer, storageKey);
    }
}
