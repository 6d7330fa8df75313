package app.notification;

import app.common.ProjectUrlResolver;

public final class ReturnValueMerger implements Sc.q_2 {
  
  public static final ReturnValueMerger INSTANCE = new ReturnValueMerger();

  @Override
  public final Object e(Object param1, Object param2, Object param3) {
    Tc.m_2.e((ProjectUrlResolver) param1, "<unused var>");
    return param3;
  }
  
}
