package app.inbox2;

import builtins.ListSerializer;

import com.allevan.interfacekit.inbox.Notifications;

import di.Registry;
import di.RegistryImpl;

import functions.Function1;

import java.util.Arrays;

import json.Json;

import localstorage.StorageContainer;
import localstorage.StorageKey;

import parameters.BindingParams;

import parsing.DateParser;

import reflect.KClass;

import collect.Reflection;

import runtime.Unit;

import app.data.StringFormat;

import services.CoreServices;

public final class NotificationSaver implements Function1 {
   public final StorageContainer container;
   public final StorageKey key;

   public NotificationSaver(StorageContainer container, StorageKey key) {
      this.container = container;
      this.key = key;
   }

   @Override
   public final Object save(Object value) {
      Registry registry = CoreServices.getRegistry();
      Object[] arguments = new Object[0];
      KClass jsonClass = Reflection.factory.getKotlinClass(Json.class);
      BindingParams params = new BindingParams(Arrays.copyOf(arguments, 0));
      String encoded = ((StringFormat) DateParser.resolve(((RegistryImpl) registry).get(jsonClass, "localStorage", params)))
            .encodeToString(new ListSerializer<>(Notifications.Notification.Companion.serializer()), value);
      this.container.putString(this.key, encoded);
      return Unit.INSTANCE;
   }
}
