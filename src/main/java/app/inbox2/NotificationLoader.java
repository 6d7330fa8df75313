/*
 * Reads the notification list stored under one key in a storage container and decodes it from
 * JSON, using a Json instance fetched from the service locator. A missing entry, or a decode that
 * yields null, gives an empty list; malformed JSON is logged and rethrown.
 */
package app.inbox2;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.collections.EmptyList;

import com.allevan.interfacekit.inbox.Notifications;

import conditions.ConditionParameter;

import app.di.container.DefaultContainer;

import app.log.Logger2;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.di.binding.BindingParams;

import parsing.DateParser;

import kotlin.reflect.KClass;

import collect.Reflection;

import kotlin.Unit;

import kotlinx.serialization.SerializationException;

import app.di.locator.ServiceLocator;

import strings.StringConcat;

public final class NotificationLoader implements Function0 {
   public final StorageContainer container;
   public final StorageKey key;

   public NotificationLoader(StorageContainer container, StorageKey key) {
      this.container = container;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      String stored = this.container.get(this.key);
      Object result;
      // A missing entry skips decoding and falls through to the empty list.
      if (stored != null) {
         ConditionParameter.Companion companion = ConditionParameter.Companion;
         DefaultContainer registry = ServiceLocator.getContainer();
         Object[] arguments = new Object[0];
         Unit qualifier = Unit.INSTANCE;
         KClass jsonClass = Reflection.factory.getKotlinClass(Json.class);
         BindingParams params = new BindingParams(Arrays.copyOf(arguments, 0));
         // The Json instance is requested with a Unit qualifier and no parameters, and is
         // unwrapped before use.
         Json json = (Json) DateParser.unwrap(registry.get(jsonClass, qualifier, params));
         try {
            result = json.decodeFromString(new ArrayListSerializer<>(Notifications.Notification.Companion.serializer()), stored);
         } catch (SerializationException exception) {
            // Logs at level 6 with a message naming the class of ConditionParameter.Companion,
            // then rethrows, so callers still see the failure.
            Logger2.logError(ServiceLocator.getContainer().logger,
                  StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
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
