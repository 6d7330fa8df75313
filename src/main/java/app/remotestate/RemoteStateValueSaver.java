/*
 * Encodes a nullable CoreConfiguration.RemoteState to a string with a Json instance from the
 * service locator, stores the string under its key, and returns Unit. It requests the Json binding
 * with the "localStorage" qualifier, whereas RemoteStateValueLoader uses Unit.
 */
package app.remotestate;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import parsing.DateParser;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import collect.Reflection;

import com.allevan.core.recipe.CoreConfiguration;

import app.di.binding.BindingParams;

import kotlinx.serialization.json.Json;

import app.di.locator.ServiceLocator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.StringFormat;

public final class RemoteStateValueSaver implements Function1 {

  public final StorageContainer container;
  public final StorageKey key;

  public RemoteStateValueSaver(StorageContainer container, StorageKey key) {
    this.container = container;
    this.key = key;
  }

  @Override
  public final Object invoke(Object value) {
    LocaleSettings localeSettings = ServiceLocator.container();
    StringFormat stringEncoder = (StringFormat) DateParser.unwrap(
      ((LocaleManager) localeSettings).get(
        Reflection.factory.getOrCreateKotlinClass(Json.class),
        "localStorage",
        new BindingParams(new Object[0])
      ));
    // The nullable serializer accepts a null value, which is encoded as the JSON literal null, and
    // the loader decodes that back to null.
    String result = stringEncoder.encodeToString(
      (KSerializer) BuiltinSerializersKt.getNullable(CoreConfiguration.RemoteState.Companion.serializer()),
      value);

    // Overwrites whatever was previously stored under the key.
    container.put(this.key, result);
    return Unit.INSTANCE;
  }
}
