package app.remotestate;

import logging.Logger2;

import parsing.DateParser;
import conditions.ConditionParameter;

import builtins.BuiltinSerializers;

import lang.Unit;

import functions.Function0;

import localstorage.StorageContainer;
import localstorage.StorageKey;

import app.data.StringFormat;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import collect.Reflection;

import com.allevan.core.recipe.CoreConfiguration;

import bindings.BindingParams;

import json.Json;

import core.CoreServices;

import serialization.SerializationException;

public final class RemoteStateValueLoader implements Function0 {

    public final StorageContainer container;
    public final StorageKey key;

    public RemoteStateValueLoader(
        StorageContainer container,
        StorageKey key
    ) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // A missing stored string yields null, and so does a stored value that decodes to null.
        String it = this.container.load(this.key);
        if (it != null) {
            ConditionParameter.Companion companion = ConditionParameter.Companion;
            LocaleSettings localeSettings = CoreServices.getInstance();
            // Decoding uses the Json bound without a qualifier. RemoteStateValueSaver encodes with
            // the one bound under "localStorage".
            Json current = (Json) DateParser.resolve(
                ((LocaleManager) localeSettings).get(
                    Reflection.factory.getOrCreateKotlinClass(Json.class),
                    Unit.INSTANCE,
                    new BindingParams(new Object[0])
                )
            );
            Object resultObj;
            try {
                // A decoding failure is logged and then rethrown, so callers still see malformed
                // stored data as an exception.
                resultObj = current.decodeFromString(
                    it,
                    BuiltinSerializers.nullable(CoreConfiguration.RemoteState.Companion.serializer())
                );
            } catch (SerializationException ex) {
                Logger2.log(
                    ((LocaleManager) CoreServices.getInstance()).preferences,
                    StringFormat.concat(
                        "String decoding of ",
                        companion.getClass(),
                        " went wrong: ",
                        ex.getMessage()
                    ),
                    null, new Object[0], 6
                );
                throw ex;
            }
            if (resultObj != null) {
                return resultObj;
            }
        }
        return null;
    }
}
