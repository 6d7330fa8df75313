package app.inbox2;

import functions.Function3;

public final class InboxConflictResolver implements Function3 {
   public static final InboxConflictResolver INSTANCE = new InboxConflictResolver();

   @Override
   public final Object resolve(Object ignored, Object previous, Object value) {
      return value;
   }
}
