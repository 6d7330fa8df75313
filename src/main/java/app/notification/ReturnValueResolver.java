/*
 * Like ReturnValueMerger but through Sc.q_2.e: it returns the third argument after casting the
 * first to LocalStorage.
 */
package app.notification;

import localstorage.LocalStorage;

public final class ReturnValueResolver implements Sc.q_2 {
  
  public static final ReturnValueResolver INSTANCE = new ReturnValueResolver();

  @Override
  public final Object e(Object param1, Object param2, Object param3) {
    Tc.m_2.e((LocalStorage) param1, "<unused var>");
    return param3;
  }
  
}
