package app.remotestate;

import logging.Logger2;

import parsing.DateParser;
import conditions.ConditionParameter;

import serializers.ListSerializer;

import lang.Unit;

import collections.EmptyList;

import functions.Function0;

import localstorage.StorageContainer;
import localstorage.StorageKey;

import app.data.StringFormat;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import collect.Reflection;

import com.allevan.core.remotestate.RemoteStateEntry;

import bindings.BindingParams;

import json.Json;

import core.CoreServices;

import serialization.SerializationException;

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
    // An absent string or a decoded null both become EmptyList, so callers always get a list.
    // Malformed data is logged and rethrown rather than hidden.
    String it = this.container.load(this.key);
    final Object result;
    if (it != null) {
      ConditionParameter.Companion companion = ConditionParameter.Companion;
      LocaleSettings localeSettings = CoreServices.getInstance();
      Json current = (Json) DateParser.resolve(((LocaleManager) localeSettings).get(
        Reflection.factory.getOrCreateKotlinClass(Json.class),
        Unit.INSTANCE,
        new BindingParams(new Object[0])
      ));
      try {
        // The stored string must be a JSON array of RemoteStateEntry objects.
        result = current.decodeFromString(it, new ListSerializer<>(RemoteStateEntry.Companion.serializer()));
      } catch (SerializationException ex) {
        Logger2.log(
          ((LocaleManager) CoreServices.getInstance()).preferences,
          StringFormat.concat(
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
        return EmptyList.INSTANCE;
      }
    } else {
      return EmptyList.INSTANCE;
    }
  }
}
