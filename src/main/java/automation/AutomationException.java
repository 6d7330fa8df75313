/*
 * Checked failures raised while turning an AutomationInfo into a running Automation: one subtype
 * when resolving the automation fails, another when its setup call fails. Each keeps the
 * underlying throwable as its cause and builds its message once, from the key and that cause.
 */
package automation;

import Tc.m_2;

import com.allevan.core.automation.AutomationKey;

public abstract class AutomationException extends Throwable {

    public AutomationException(Throwable th) {
        super(th);
    }

    public static final class AutomationNotRegisteredException extends AutomationException {
        public final String message;

        public AutomationNotRegisteredException(AutomationKey key, Throwable th) {
            super(th);
            m_2.e(key, "key");
            // For a key K the text starts "Automation not registered (K) :", then a newline and
            // the cause's toString.
            this.message = "Automation not registered (" + key + ") : \n " + th;
        }

        @Override
        public final String getMessage() {
            return this.message;
        }
    }

    public static final class AutomationSetupException extends AutomationException {
        public final String message;

        public AutomationSetupException(AutomationKey key, Throwable th) {
            super(th);
            m_2.e(key, "key");
            this.message = "Automation setup failed (" + key + ") : \n " + th;
        }

        @Override
        public final String getMessage() {
            return this.message;
        }
    }
}
