package app.location2;

import Sc.p_2;
import Sc.q_2;
import Tc.H_2;
import Tc.m_2;
import Tc.y_2;
import ad.k_2;
import app.common.LocalStorageProperty;
import app.common.ProjectUrlResolver;
import app.common.StorageContainer;
import app.common.StorageKey;
import app.common.StorageNamespace;
import app.common.StorageProvider;

public final class LocationStorage extends StorageNamespace {
    /**
     * Property descriptor for currentRegions; the name and getter strings must stay in step with
     * the field.
     */
    public static final k_2<Object>[] properties = new k_2[]{H_2.a.g(new y_2(LocationStorage.class, "currentRegions", "getCurrentRegions$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};
    public final LocalStorageProperty currentRegions;

    public LocationStorage(StorageProvider container) {
        // Every key of this store lives under the "location" namespace.
        super("location", container);
        Gc.D_2 defaultValue = Gc.D_2.r;
        SecondValueSelector selector = SecondValueSelector.INSTANCE;
        ReaderFactory readerFactory = new ReaderFactory();
        WriterFactory writerFactory = WriterFactory.INSTANCE;
        // Reads fall back to defaultValue. A new reader factory is made per instance, but the
        // writer factory and selector are shared singletons.
        currentRegions = new LocalStorageProperty<>(readerFactory, writerFactory, defaultValue, selector);
    }

    // Keeps the incoming value as it is.
    public static final class SecondValueSelector implements q_2 {
        public static final SecondValueSelector INSTANCE = new SecondValueSelector();

        @Override
        public final Object e(Object o, Object o1, Object o2) {
            // The first argument must be a ProjectUrlResolver or the cast throws; only the third
            // argument is returned.
            m_2.e((ProjectUrlResolver) o, "<unused var>");
            return o2;
        }
    }

    public static final class ReaderFactory implements p_2 {
        @Override
        public final Object n(Object o, Object o1) {
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            m_2.e(key, "key");
            m_2.e(container, "container");
            // Each call builds a fresh reader bound to this key and container.
            return new StoredValueReader(container, key);
        }
    }

    public static final class WriterFactory implements p_2 {
        public static final WriterFactory INSTANCE = new WriterFactory();

        @Override
        public final Object n(Object o, Object o1) {
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            m_2.e(key, "key");
            m_2.e(container, "container");
            return new StoredValueWriter(container, key);
        }
    }
}
