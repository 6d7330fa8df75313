/*
 * Declares a storage node named "location" under a parent LocalStorage, with one persisted
 * property, currentRegions: a set of integer region ids that defaults to an empty set. The
 * property is wired to a reader factory and a writer factory. Given a key and a container, they
 * build a StoredValueReader or a StoredValueWriter. A selector passes the incoming value through.
 * getCurrentRegions hands the property and its KProperty from properties to getValue.
 */
package app.location2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import Tc.H_2;
import Tc.m_2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import localstorage.LocalStorageProperty;
import app.common.StorageContainer;
import app.common.StorageKey;
import localstorage.LocalStorage;

public final class LocationStorage extends LocalStorage {
    /**
     * Holds one reference, to currentRegions, which getCurrentRegions reads at index 0. A new
     * property needs its own entry in this array.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{H_2.a.g(new MutablePropertyReference1Impl(LocationStorage.class, "currentRegions", "getCurrentRegions$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};
    public final LocalStorageProperty currentRegions;

    public LocationStorage(LocalStorage container) {
        super("location", container);
        kotlin.collections.EmptySet defaultValue = kotlin.collections.EmptySet.INSTANCE;
        SecondValueSelector selector = SecondValueSelector.INSTANCE;
        ReaderFactory readerFactory = new ReaderFactory();
        WriterFactory writerFactory = WriterFactory.INSTANCE;
        // The factories take a StorageKey and a StorageContainer as their two arguments, and the
        // reader or writer they build is bound to exactly that pair.
        currentRegions = new LocalStorageProperty<>(readerFactory, writerFactory, defaultValue, selector);
    }

    /** The ids of the regions the device is in. */
    public final LocalStorageProperty<java.util.Set<Integer>> getCurrentRegions() {
        return (LocalStorageProperty) this.currentRegions.getValue(this, properties[0]);
    }

    // Keeps the incoming value as it is.
    public static final class SecondValueSelector implements Function3 {
        public static final SecondValueSelector INSTANCE = new SecondValueSelector();

        @Override
        public final Object invoke(Object o, Object o1, Object o2) {
            // The first argument must be the storage node or the cast throws; only the third
            // argument is returned.
            m_2.e((LocalStorage) o, "<unused var>");
            return o2;
        }
    }

    public static final class ReaderFactory implements Function2 {
        @Override
        public final Object invoke(Object o, Object o1) {
            // A first argument that is not a StorageKey, or a second that is not a
            // StorageContainer, throws ClassCastException before anything is built.
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            m_2.e(key, "key");
            m_2.e(container, "container");
            return new StoredValueReader(container, key);
        }
    }

    public static final class WriterFactory implements Function2 {
        /**
         * A single shared instance is used because it holds no state. ReaderFactory, by contrast,
         * is built fresh for each LocationStorage.
         */
        public static final WriterFactory INSTANCE = new WriterFactory();

        @Override
        public final Object invoke(Object o, Object o1) {
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            m_2.e(key, "key");
            m_2.e(container, "container");
            return new StoredValueWriter(container, key);
        }
    }
}
