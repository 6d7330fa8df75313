/*
 * Writes a set to storage as JSON: it encodes the value with a LinkedHashSet serializer and stores
 * the string under key, replacing any earlier string.
 */
package app.modules2;

import kotlin.Unit;

import app.locale.LocaleManager;

import app.locale.LocaleSettings;

import Tc.H_2;

import app.di.binding.BindingParams;

import app.di.locator.ServiceLocator;

import De.A0_2;

import kotlinx.serialization.internal.LinkedHashSetSerializer;

import app.common.StorageContainer;

import app.common.StorageKey;

import java.util.Arrays;

public final class StoredValueWriter implements kotlin.jvm.functions.Function1 {
    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueWriter(StorageContainer container, StorageKey key) {
        super();
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] args = new Object[0];
        kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        // The Json instance is looked up on every write with the "localStorage" qualifier, so
        // encoding follows whatever configuration is registered under it.
        String encoded = ((kotlinx.serialization.StringFormat) app.util.DateParser.unwrap(((LocaleManager) localeSettings).get(jsonClass, "localStorage", bindingParams))).encodeToString(new LinkedHashSetSerializer<>(A0_2.a), obj);
        // obj must be a set the serializer accepts. Encoding runs before put, so a failed encode
        // leaves the stored string unchanged.
        this.container.put(this.key, encoded);
        return Unit.INSTANCE;
    }
}
