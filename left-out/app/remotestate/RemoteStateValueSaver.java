package app.remotestate;

import builtins.BuiltinSerializers;

import parsing.DateParser;

import lang.Unit;

import functions.Function1;

import localstorage.StorageContainer;
import localstorage.StorageKey;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import collect.Reflection;

import com.allevan.core.recipe.CoreConfiguration;

import bindings.BindingParams;

import json.Json;

import core.CoreServices;

import serialization.StringEncoder;

public final class RemoteStateValueSaver implements Function1 {

  public final StorageContainer container;
  public final StorageKey key;

  public RemoteStateValueSaver(StorageContainer container, StorageKey key) {
    this.container = container;
    this.key = key;
  }

  @Override
  public final Object invoke(Object value) {
    LocaleSettings localeSettings = CoreServices.getInstance();
    StringEncoder stringEncoder = (StringEncoder) DateParser.resolve(
      ((LocaleManager) localeSettings).get(
        Reflection.factory.getOrCreateKotlinClass(Json.class),
        "localStorage",
        new BindingParams(new Object[0])
      ));
    String result = stringEncoder.encodeToString(
      BuiltinSerializers.nullable(CoreConfiguration.RemoteState.Companion.serializer()),
      value);

    container.save(this.key, result);
    return Unit.INSTANCE;
  }
}
