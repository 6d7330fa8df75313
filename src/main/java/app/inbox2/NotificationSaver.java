/*
 * Encodes a notification list to JSON and stores the text in a storage container under a fixed
 * key.
 */
package app.inbox2;

import kotlinx.serialization.internal.ArrayListSerializer;

import com.allevan.interfacekit.inbox.Notifications;

import app.di.container.DefaultContainer;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import app.common.StorageContainer;
import app.common.StorageKey;

import app.di.binding.BindingParams;

import parsing.DateParser;

import kotlin.reflect.KClass;

import collect.Reflection;

import kotlin.Unit;

import app.di.locator.ServiceLocator;

public final class NotificationSaver implements Function1 {
   public final StorageContainer container;
   public final StorageKey key;

   public NotificationSaver(StorageContainer container, StorageKey key) {
      this.container = container;
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      DefaultContainer registry = ServiceLocator.getContainer();
      Object[] arguments = new Object[0];
      KClass jsonClass = Reflection.factory.getKotlinClass(Json.class);
      BindingParams params = new BindingParams(Arrays.copyOf(arguments, 0));
      // Json is looked up under the "localStorage" qualifier on every call, and the untyped value
      // is handed straight to the list serializer.
      String encoded = ((Json) DateParser.unwrap(registry.get(jsonClass, "localStorage", params)))
            .encodeToString(new ArrayListSerializer(Notifications.Notification.Companion.serializer()), value);
      this.container.put(this.key, encoded);
      // Returns Unit, since saving produces no value.
      return Unit.INSTANCE;
   }
}
