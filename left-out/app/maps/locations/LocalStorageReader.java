package app.maps.locations;

import logging.Logger2;

import De.O_2;
import kotlinx.serialization.internal.StringSerializer;

import util.DateParser;

import kotlin.Unit;
import kotlin.collections.EmptySet;

import localstorage.LocalStorageContainer;
import localstorage.LocalStorageKey;

import text.Strings;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlinx.serialization.SerializationException;

import conditions.ConditionParameter;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import core.CoreServices;

import params.BindingParams;

import kotlinx.serialization.json.Json;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function0;

/**
 * Reads the stored set for one key. A missing value, or one that decodes to null, gives an empty
 * set.
 */
public final class LocalStorageReader implements Function0 {

  public final LocalStorageContainer container;
  public final LocalStorageKey key;

  @Override
  public final Object invoke() {
    Object obj;
    // A missing key skips decoding entirely.
    String value = this.container.read(this.key);
    if (value != null) {
      ConditionParameter.Companion companion = ConditionParameter.Companion;
      LocaleSettings localeSettings = CoreServices.scope();
      Object[] args = new Object[0];
      Unit unit = Unit.INSTANCE;
      KClass kClass = Reflection.factory.b(Json.class);
      BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
      // Json is resolved from the current scope on every read.
      Json json = (Json) DateParser.require(((LocaleManager) localeSettings).get(kClass, unit, params));
      try {
        obj = json.b(value, new O_2(StringSerializer.INSTANCE));
      } catch (SerializationException e) {
        LocaleSettings localeSettings2 = CoreServices.scope();
        Logger2.log(((LocaleManager) localeSettings2).preferences, Strings.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
        throw e;
      }
      if (obj != null) {
        return obj;
      }
    }
    obj = EmptySet.INSTANCE;
    return obj;
  }

  public LocalStorageReader(LocalStorageContainer container, LocalStorageKey key) {
    this.container = container;
    this.key = key;
  }
}
