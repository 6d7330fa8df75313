/*
 * Push registration contract: active check, suspending token registration, unregistration by
 * device ID.
 */
package app.notification;

public interface NotificationRegistrar {

  boolean isActive();

  Object register(String pushToken, kotlin.coroutines.Continuation continuation);

  void unregister(String deviceId);
}
