/*
 * Reads the set of strings stored under one key of a storage container and returns an empty set
 * when nothing is stored. On each call it resolves the Json format from the service locator and
 * decodes the stored text as a JSON array into an insertion-ordered set. MyLocationsReaderFactory
 * creates one for each key and container, and LocalStorageWriter writes the matching format.
 */
package app.maps.locations;

import logging.Logger2;

import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.util.DateParser;

import kotlin.Unit;
import kotlin.collections.EmptySet;

import app.common.StorageContainer;
import app.common.StorageKey;

import text.Strings;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlinx.serialization.SerializationException;

import conditions.ConditionParameter;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.locator.ServiceLocator;

import app.di.binding.BindingParams;

import kotlinx.serialization.json.Json;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function0;

public final class LocalStorageReader implements Function0 {

  public final StorageContainer container;
  public final StorageKey key;

  @Override
  public final Object invoke() {
    Object obj;
    // A missing key gives null here, which skips decoding and ends in the empty set below.
    String value = this.container.get(this.key);
    if (value != null) {
      ConditionParameter.Companion companion = ConditionParameter.Companion;
      LocaleSettings localeSettings = ServiceLocator.container();
      Object[] args = new Object[0];
      Unit unit = Unit.INSTANCE;
      KClass kClass = Reflection.getOrCreateKotlinClass(Json.class);
      BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
      // The Json instance is resolved again on every read, with Unit as the qualifier and no extra
      // parameters.
      Json json = (Json) DateParser.unwrap(((LocaleManager) localeSettings).resolve(kClass, unit, params));
      try {
        obj = json.decodeFromString(new LinkedHashSetSerializer(StringSerializer.INSTANCE), value);
      } catch (SerializationException e) {
        LocaleSettings localeSettings2 = ServiceLocator.container();
        Logger2.logError(((LocaleManager) localeSettings2).logger, Strings.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
        // The error is logged and then rethrown, so a stored value that will not decode reaches
        // the caller instead of falling back to the empty set.
        throw e;
      }
      if (obj != null) {
        return obj;
      }
    }
    // Callers never get null: when no value is stored, they get Kotlin's shared empty set.
    obj = EmptySet.INSTANCE;
    return obj;
  }

  public LocalStorageReader(StorageContainer container, StorageKey key) {
    this.container = container;
    this.key = key;
  }
}
