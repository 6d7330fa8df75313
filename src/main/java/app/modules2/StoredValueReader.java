/*
 * Reads one stored entry as a set. It looks up the string under key in container and decodes it as
 * a JSON array into a LinkedHashSet, using the Json instance from the service locator. When
 * nothing is stored it falls back to an empty set, and decoding errors are logged and rethrown.
 */
package app.modules2;

import De.A0_2;

import kotlinx.serialization.internal.LinkedHashSetSerializer;

import conditions.ConditionParameter;

import app.locale.LocaleManager;

import app.locale.LocaleSettings;

import logging.Logger2;

import kotlin.Unit;

import Tc.H_2;

import app.common.StorageContainer;

import app.common.StorageKey;

import app.di.binding.BindingParams;

import app.di.locator.ServiceLocator;

import java.util.Arrays;

public final class StoredValueReader implements kotlin.jvm.functions.Function0 {
    public final StorageContainer container;
    public final StorageKey key;

    public StoredValueReader(StorageContainer container, StorageKey key) {
        super();
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        String storedValue = this.container.get(this.key);
        Object result;
        // A missing entry skips the locator and the parser entirely.
        if (storedValue != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            LocaleSettings localeSettings = ServiceLocator.container();
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
            BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) app.util.DateParser.unwrap(((LocaleManager) localeSettings).get(jsonClass, unit, bindingParams));
            try {
                // LinkedHashSetSerializer keeps the stored element order and collapses repeated
                // elements, so an array holding the same element twice yields a one-element set.
                result = json.decodeFromString(new LinkedHashSetSerializer<>(A0_2.a), storedValue);
            } catch (kotlinx.serialization.SerializationException exception) {
                Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                        "String decoding of " + companion.getClass() + " went wrong: " + exception.getMessage(), null,
                        new Object[0], 6);
                // Rethrowing means a corrupt stored value reaches the caller instead of turning
                // into the empty default.
                throw exception;
            }
            if (result != null) {
                return result;
            }
        }
        result = kotlin.collections.EmptySet.INSTANCE;
        return result;
    }
}
