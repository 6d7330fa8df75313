/*
 * A three-argument function that ignores its first two arguments and returns the third; the first
 * must still cast to LocalStorage.
 */
package app.notification;

import localstorage.LocalStorage;

public final class ReturnValueMerger implements kotlin.jvm.functions.Function3 {
  
  public static final ReturnValueMerger INSTANCE = new ReturnValueMerger();

  @Override
  public final Object invoke(Object param1, Object param2, Object param3) {
    Tc.m_2.e((LocalStorage) param1, "<unused var>");
    return param3;
  }
  
}
