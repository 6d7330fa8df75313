/*
 * Builds a CurrentPushTokenReader for each key and container, handing every reader the default
 * token given here.
 */
package app.notification;

import app.common.StorageContainer;
import app.common.StorageKey;

public final class CurrentPushTokenReaderFactory implements Sc.p_2 {

  public final String defaultToken;

  public CurrentPushTokenReaderFactory(String defaultToken) {
    this.defaultToken = defaultToken;
  }
  
  @Override
  public final Object n(Object param1, Object param2) {
    // Key arrives first and container second, the reverse of the reader constructor's order.
    StorageKey key = (StorageKey)param1;
    StorageContainer container = (StorageContainer)param2;
    Tc.m_2.e(key, "key");
    Tc.m_2.e(container, "container");
    return new CurrentPushTokenReader(container, key, this.defaultToken);
  }
  
}
