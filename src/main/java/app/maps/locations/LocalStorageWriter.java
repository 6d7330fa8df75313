/*
 * Encodes a set of strings as a JSON array and stores the text under one key of a storage
 * container. It is the write-side counterpart of LocalStorageReader, created per key by
 * MyLocationsWriterFactory.
 */
package app.maps.locations;

import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

import util.DateParser;

import kotlin.Unit;

import app.common.StorageContainer;
import app.common.StorageKey;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlinx.serialization.StringFormat;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.locator.ServiceLocator;

import app.di.binding.BindingParams;

import kotlinx.serialization.json.Json;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function1;

public final class LocalStorageWriter implements Function1 {

  public final StorageContainer container;
  public final StorageKey key;

  @Override
  public final Object invoke(Object value) {
    LocaleSettings localeSettings = ServiceLocator.container();
    Object[] args = new Object[0];
    KClass kClass = Reflection.getOrCreateKotlinClass(Json.class);
    BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
    // The Json format is looked up on each write with the qualifier "localStorage". The value goes
    // to a set-of-strings serializer, so it must be a set of strings.
    String serialized = ((StringFormat) DateParser.unwrap(((LocaleManager) localeSettings).resolve(kClass, "localStorage", params))).encodeToString(new LinkedHashSetSerializer(StringSerializer.INSTANCE), value);
    this.container.put(this.key, serialized);
    // Returns Unit because, as a one-argument function, it still has to produce a result.
    return Unit.INSTANCE;
  }

  public LocalStorageWriter(StorageContainer container, StorageKey key) {
    this.container = container;
    this.key = key;
  }
}
