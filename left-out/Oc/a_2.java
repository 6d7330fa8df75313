/*
 * Adds one throwable to another as a suppressed exception, choosing how by the Android SDK level.
 * The nested holder reads that level once, when it is first loaded, and keeps null when the level
 * cannot be read or is not positive.
 */
package Oc;

import Tc.m_2;

public class a_2 extends Nc.a_2 {
    @Override
    public final void a(Throwable cause, Throwable exception) {
        m_2.e(cause, "cause");
        m_2.e(exception, "exception");
        // A known level below 19 goes to the superclass method, while null, meaning no usable
        // level, takes the addSuppressed path.
        Integer num = a_3.a;
        if (num != null && num.intValue() < 19) {
            super.a(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }

    public static final class a_3 {
        public static final Integer a;

        // Read reflectively so that the class also loads where android.os.Build is missing.
        static {
            Object value;
            Integer num;
            Integer result = null;
            try {
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    value = field;
                } else {
                    value = null;
                }
                num = (Integer) value;
            } catch (Throwable e) {
                num = null;
            }
            if (!(num == null || num.intValue() <= 0)) {
                result = num;
            }
            a = result;
        }
    }
}
