package app.notification;

public interface NotificationRegistrar {

  boolean isActive();

  /**
   * Takes the push token and a continuation; the returned result is untyped.
   */
  Object register(String pushToken, Lc.c_2 continuation);

  void unregister(String deviceId);
}
