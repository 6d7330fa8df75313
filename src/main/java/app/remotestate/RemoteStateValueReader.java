/*
 * Reads the string stored under its key and decodes it as a list of RemoteStateEntry, using the
 * Json instance from the service locator. When nothing is stored or the decoded value is null, it
 * returns the empty list instead of null. A SerializationException is logged and rethrown.
 */
package app.remotestate;

import logging.Logger2;

import parsing.DateParser;
import conditions.ConditionParameter;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import app.common.StorageContainer;
import app.common.StorageKey;

import strings.StringConcat;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import collect.Reflection;

import com.allevan.core.remotestate.RemoteStateEntry;

import app.di.binding.BindingParams;

import kotlinx.serialization.json.Json;

import app.di.locator.ServiceLocator;

import kotlinx.serialization.SerializationException;

public final class RemoteStateValueReader implements Function0 {

  public final StorageContainer container;
  public final StorageKey key;

  public RemoteStateValueReader(
    StorageContainer container,
    StorageKey key
  ) {
    this.container = container;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    // Without a stored string the method goes straight to the empty list and skips the Json
    // lookup.
    String it = this.container.get(this.key);
    final Object result;
    if (it != null) {
      ConditionParameter.Companion companion = ConditionParameter.Companion;
      LocaleSettings localeSettings = ServiceLocator.container();
      // The Json binding is looked up with a Unit qualifier on every call and is not cached in
      // this object.
      Json current = (Json) DateParser.unwrap(((LocaleManager) localeSettings).get(
        Reflection.factory.getOrCreateKotlinClass(Json.class),
        Unit.INSTANCE,
        new BindingParams(new Object[0])
      ));
      try {
        result = current.decodeFromString(new ArrayListSerializer<>(RemoteStateEntry.Companion.serializer()), it);
      } catch (SerializationException ex) {
        // The logged text combines the ConditionParameter companion's class with the exception
        // message, and the exception is rethrown afterwards.
        Logger2.logError(
          ((LocaleManager) ServiceLocator.container()).logger,
          StringConcat.concat(
            "String decoding of ",
            companion.getClass(),
            " went wrong: ",
            ex.getMessage()
          ),
          null,
          new Object[0],
          6
        );
        throw ex;
      }
      if (result != null) {
        return result;
      } else {
        // Falls back to the shared empty list, so callers never receive null from this reader.
        return EmptyList.INSTANCE;
      }
    } else {
      return EmptyList.INSTANCE;
    }
  }
}
