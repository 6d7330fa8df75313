package app.maps.locations;

import De.O_2;
import kotlinx.serialization.internal.StringSerializer;

import util.DateParser;

import kotlin.Unit;

import localstorage.LocalStorageContainer;
import localstorage.LocalStorageKey;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlinx.serialization.StringFormat;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import core.CoreServices;

import params.BindingParams;

import kotlinx.serialization.json.Json;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function1;

/**
 * Serializes a value to a string and stores it under the key, replacing any earlier content.
 */
public final class LocalStorageWriter implements Function1 {

  public final LocalStorageContainer container;
  public final LocalStorageKey key;

  @Override
  public final Object invoke(Object value) {
    LocaleSettings localeSettings = CoreServices.scope();
    Object[] args = new Object[0];
    KClass kClass = Reflection.factory.b(Json.class);
    BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
    // The element serializer must match LocalStorageReader's, or values written here cannot be
    // read back.
    String serialized = ((StringFormat) DateParser.require(((LocaleManager) localeSettings).get(kClass, "localStorage", params))).encodeToString(new O_2(StringSerializer.INSTANCE), value);
    this.container.write(this.key, serialized);
    return Unit.INSTANCE;
  }

  public LocalStorageWriter(LocalStorageContainer container, LocalStorageKey key) {
    this.container = container;
    this.key = key;
  }
}
