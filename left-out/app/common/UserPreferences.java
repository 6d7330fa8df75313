/*
 * Keeps one string-to-string map in a storage group named "user" under the given parent. The
 * delegate is built from four parts: a reader factory (LocalStorageReader, which decodes the
 * stored JSON and gives an empty map when nothing is stored), a writer factory
 * (LocalStorageWriter), an empty map as default, and a selector that returns its third argument.
 * getProperties fetches that delegate through the one entry in delegates. setValue writes the
 * whole map back after changing one entry.
 */
package app.common;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserPreferences extends StorageGroup {
    public final StorageDelegate storage;
    /**
     * The single property reference is named "email" and is what getProperties passes to
     * provideDelegate.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{Reflection.factory.property1(new PropertyReferenceImplHolder().reference)};

    private static final class PropertyReferenceImplHolder {
        final PropertyReference1Impl reference = new PropertyReference1Impl(UserPreferences.class, "email", "getEmail()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
    }

    public UserPreferences(StorageParent parent) {
        super("user", parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.storage = new StorageDelegate(
                new UserValueFactory(),
                UserValueFactory2.INSTANCE,
                EmptyMap.INSTANCE,
                SecondArgumentSelector.INSTANCE);
    }

    public final StorageValue<Map<String, String>> getProperties() {
        return (StorageValue) this.storage.provideDelegate(this, delegates[0]);
    }

    public final void setValue(RegistrationKey key, String value) {
        // Read, add, write back. With {"a":"1"} stored, setValue with key "b" and value "2" stores
        // {"a":"1","b":"2"}. An existing key gets the new value, since the added pair wins in
        // plus.
        getProperties().set(MapsKt.plus((Map) getProperties().get(), new Pair<>(key.key, value)));
    }

    public static final class UserValueFactory implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            StorageKey key = (StorageKey) obj;
            StorageContainer container = (StorageContainer) obj2;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            return new LocalStorageReader(container, key);
        }
    }

    public static final class UserValueFactory2 implements Function2 {
        public static final UserValueFactory2 INSTANCE = new UserValueFactory2();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            StorageKey key = (StorageKey) obj;
            StorageContainer container = (StorageContainer) obj2;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            return new LocalStorageWriter(container, key);
        }
    }

    public static final class SecondArgumentSelector implements Function3 {
        public static final SecondArgumentSelector INSTANCE = new SecondArgumentSelector();

        @Override
        public final Object invoke(Object context, Object value, Object defaultValue) {
            // The context must be a non-null StorageContext or the cast or check throws; the value
            // is ignored and the third argument is returned as is.
            Intrinsics.checkNotNullParameter((StorageContext) context, "<unused var>");
            return defaultValue;
        }
    }
}
