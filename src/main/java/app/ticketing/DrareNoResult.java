/*
 * Models a two-case result: Error wraps a Throwable, and Success wraps a list of Ticket that may
 * be null. Each case has value equality on its single field, a matching hashCode, and a toString
 * that names the case and the field.
 */
package app.ticketing;

import collect.Intrinsics;

import com.allevan.ticketing.models.Ticket;

import java.util.List;

public abstract class DrareNoResult {

    public static final class Error extends DrareNoResult {
        public final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // Throwable does not override equals, so two Errors are equal only when they wrap the
            // same throwable instance, unless a subclass defines otherwise.
            return Intrinsics.areEqual(this.throwable, error.throwable);
        }

        @Override
        public final int hashCode() {
            // Assumes a non-null throwable; with null this call would throw.
            return this.throwable.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(throwable=" + this.throwable + ")";
        }
    }

    public static final class Success extends DrareNoResult {
        public final List<Ticket> tickets;

        public Success(List<Ticket> tickets) {
            this.tickets = tickets;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            return Intrinsics.areEqual(this.tickets, success.tickets);
        }

        @Override
        public final int hashCode() {
            List<Ticket> list = this.tickets;
            // Null tickets hash to 0, which covers the Success(null) the view model starts with.
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(tickets=" + this.tickets + ")";
        }
    }
}
