/*
 * Stateless three-argument function, shared through INSTANCE, that ignores its first two arguments
 * and returns the third unchanged.
 */
package app.inbox2;

import kotlin.jvm.functions.Function3;

public final class InboxConflictResolver implements Function3 {
   public static final InboxConflictResolver INSTANCE = new InboxConflictResolver();

   @Override
   public final Object invoke(Object ignored, Object previous, Object value) {
      return value;
   }
}
