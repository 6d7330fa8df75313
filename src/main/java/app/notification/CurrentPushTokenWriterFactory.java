/*
 * Builds a CurrentPushTokenWriter for a key and container; it holds no state, so it is shared
 * through INSTANCE.
 */
package app.notification;

import app.common.StorageContainer;
import app.common.StorageKey;

public final class CurrentPushTokenWriterFactory implements Sc.p_2 {
  
  public static final CurrentPushTokenWriterFactory INSTANCE = new CurrentPushTokenWriterFactory();

  @Override
  public final Object n(Object param1, Object param2) {
    // Key comes first and container second, swapped relative to the writer constructor.
    StorageKey key = (StorageKey)param1;
    StorageContainer container = (StorageContainer)param2;
    Tc.m_2.e(key, "key");
    Tc.m_2.e(container, "container");
    return new CurrentPushTokenWriter(container, key);
  }
  
}
