/*
 * Defines the two actions the logout reducer accepts: one carrying the decoded layout data when
 * the screen loads, and one with no data for a tap on the logout control. Both compare by value,
 * so two load actions with equal data are equal.
 */
package logout.feature;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.pelvalia.logout.LogoutLayoutData;

public abstract class LogoutAction {

    public static final class LoadInitialState extends LogoutAction {
        /**
         * Layout data the reducer reads the analytics screen name from.
         */
        public final LogoutLayoutData data;

        public LoadInitialState(LogoutLayoutData logoutLayoutData) {
            this.data = logoutLayoutData;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadInitialState)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((LoadInitialState) obj).data);
        }

        @Override
        public String toString() {
            return "LoadInitialState(data=" + this.data + ')';
        }
    }

    public static final class LogoutTapped extends LogoutAction {
        /**
         * Shared instance; equals accepts any LogoutTapped, so extra instances still compare equal
         * to it.
         */
        public static final LogoutTapped instance = new LogoutTapped();

        @Override
        public int hashCode() {
            // Constant hash, consistent with equals treating every LogoutTapped as equal.
            return 466891965;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LogoutTapped)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "LogoutTapped";
        }
    }
}
