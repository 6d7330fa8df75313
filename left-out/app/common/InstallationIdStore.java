package app.common;

import java.util.UUID;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Root storage node: no parent, its own container, "@" as separator and one property,
 * installationId.
 */
public final class InstallationIdStore implements StorageNode {
    public final StorageContainer container;
    public final StorageDelegate installationIdProperty;
    public final Separator separator;
    public static final KProperty<Object>[] delegates = new KProperty[]{Reflection.factory.property1(new PropertyReference1Impl(InstallationIdStore.class, "installationId", "getInstallationId()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};

    public InstallationIdStore(StorageContainer localStorageContainer) {
        Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
        this.container = localStorageContainer;
        this.separator = new Separator("@");
        // A new random UUID is made per instance and only serves as the default. Reading never
        // stores it, so with nothing written two instances can return different ids.
        String strUuid = UUID.randomUUID().toString();
        this.installationIdProperty = new StorageDelegate(new InstallationIdFactory(strUuid), InstallationIdFactory2.INSTANCE, strUuid, SecondArgumentSelector2.INSTANCE);
    }

    /**
     * A null parent marks this node as the root.
     */
    @Override
    public final StorageNode getParent() {
        return null;
    }

    @Override
    public final StorageContainer getContainer() {
        return this.container;
    }

    @Override
    public final Separator invoke() {
        return this.separator;
    }

    public final StorageValue<String> getInstallationId() {
        return (StorageValue) this.installationIdProperty.provideDelegate(this, delegates[0]);
    }

    /**
     * Creates readers that fall back to the UUID captured in the constructor.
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

    /**
     * Ignores the context and the value and returns its third argument, the default.
     */
    public static final class SecondArgumentSelector2 implements Function3 {
        public static final SecondArgumentSelector2 INSTANCE = new SecondArgumentSelector2();

        @Override
        public final Object invoke(Object context, Object value, Object defaultValue) {
            Intrinsics.checkNotNullParameter((StorageContext) context, "<unused var>");
            return defaultValue;
        }
    }
}
