package app.inbox2;

import builtins.ListSerializer;

import collections.EmptyList;

import com.allevan.interfacekit.inbox.Notifications;

import conditions.ConditionParameter;

import di.Registry;
import di.RegistryImpl;

import diagnostics.Logger2;

import functions.Factory;

import java.util.Arrays;

import json.Json;

import localstorage.StorageContainer;
import localstorage.StorageKey;

import parameters.BindingParams;

import parsing.DateParser;

import reflect.KClass;

import collect.Reflection;

import runtime.Unit;

import serialization.SerializationException;

import services.CoreServices;

import text.Texts;

public final class NotificationLoader implements Factory {
   public final StorageContainer container;
   public final StorageKey key;

   public NotificationLoader(StorageContainer container, StorageKey key) {
      this.container = container;
      this.key = key;
   }

   @Override
   public final Object load() {
      String stored = this.container.getString(this.key);
      Object result;
      // A missing entry yields an empty list, and so does a null decode result.
      if (stored != null) {
         ConditionParameter.Companion companion = ConditionParameter.Companion;
         Registry registry = CoreServices.getRegistry();
         Object[] arguments = new Object[0];
         Unit qualifier = Unit.INSTANCE;
         KClass jsonClass = Reflection.factory.getKotlinClass(Json.class);
         BindingParams params = new BindingParams(Arrays.copyOf(arguments, 0));
         // This Json is looked up with the Unit qualifier. The saver looks it up with
         // "localStorage".
         Json json = (Json) DateParser.resolve(((RegistryImpl) registry).get(jsonClass, qualifier, params));
         try {
            result = json.decodeFromString(stored, new ListSerializer<>(Notifications.Notification.Companion.serializer()));
         } catch (SerializationException exception) {
            Logger2.log(((RegistryImpl) CoreServices.getRegistry()).logger,
                  Texts.concat("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                  new Object[0], 6);
            throw exception;
         }

         if (result != null) {
            return result;
         }
      }

      result = EmptyList.INSTANCE;
      return result;
   }
}
