/*
 * Root local storage, with no parent, that holds one string property, the installation id, in the
 * given container and uses "@" as its separator. The property is built from a reader factory, a
 * writer factory, a default and a selector. The reader decodes the stored JSON string or falls
 * back to a random UUID made in the constructor. The writer stores the string as JSON, the default
 * is that same UUID, and the selector returns its third argument. getInstallationId reaches the
 * property through the one entry in delegates.
 */
package app.common;

import java.util.UUID;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import localstorage.LocalStorage;
import localstorage.LocalStorageProperty;

public final class InstallationIdStore extends LocalStorage {
    public final StorageContainer container;
    public final LocalStorageProperty installationIdProperty;
    public final Separator separator;
    /**
     * The one reference, named "installationId", is what getInstallationId passes to getValue.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(InstallationIdStore.class, "installationId", "getInstallationId()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};

    public InstallationIdStore(StorageContainer localStorageContainer) {
        Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
        this.container = localStorageContainer;
        this.separator = new Separator("@");
        // A new random UUID is made per instance and only serves as the default. The first read
        // stores it, so later reads and other instances return the same id.
        String strUuid = UUID.randomUUID().toString();
        this.installationIdProperty = new LocalStorageProperty(new InstallationIdFactory(strUuid), InstallationIdFactory2.INSTANCE, strUuid, SecondArgumentSelector2.INSTANCE);
    }

    @Override
    public final LocalStorage getParent() {
        return null;
    }

    @Override
    public final StorageContainer getContainer() {
        return this.container;
    }

    @Override
    public final Separator invoke() {
        // Returns the "@" separator created in the constructor, the same instance on every call.
        return this.separator;
    }

    public final LocalStorageProperty<String> getInstallationId() {
        return (LocalStorageProperty) this.installationIdProperty.getValue(this, delegates[0]);
    }

    /**
     * Carries the UUID string made for this store, so every reader it creates falls back to that
     * same value when the key is unset.
     */
    public static final class InstallationIdFactory implements Function2 {
        public final String installationId;

        public InstallationIdFactory(String str) {
            this.installationId = str;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            StorageKey key = (StorageKey) obj;
            StorageContainer container = (StorageContainer) obj2;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            return new LocalStorageReaderWithDefault(container, key, this.installationId);
        }
    }

    /**
     * Each writer JSON-encodes one string under its key; for example, abc is stored with its
     * quotes as "abc".
     */
    public static final class InstallationIdFactory2 implements Function2 {
        public static final InstallationIdFactory2 INSTANCE = new InstallationIdFactory2();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            StorageKey key = (StorageKey) obj;
            StorageContainer container = (StorageContainer) obj2;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            return new LocalStorageWriterAction(container, key);
        }
    }

    public static final class SecondArgumentSelector2 implements Function3 {
        public static final SecondArgumentSelector2 INSTANCE = new SecondArgumentSelector2();

        @Override
        public final Object invoke(Object context, Object value, Object defaultValue) {
            // Returns the third argument unchanged; the first must be a non-null LocalStorage.
            Intrinsics.checkNotNullParameter((LocalStorage) context, "<unused var>");
            return defaultValue;
        }
    }
}
