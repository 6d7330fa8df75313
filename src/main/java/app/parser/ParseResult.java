/*
 * Base type for the errors a Failure carries. Its nested Error subclass wraps a RuntimeException
 * that may be null: equality compares the wrapped exceptions with a null-safe check, and a null
 * exception hashes to 0.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParseResult {
    public static final class Error<E> extends ParseResult {
        public final RuntimeException error;

        public Error(RuntimeException runtimeException) {
            this.error = runtimeException;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error<E> error = (Error<E>) other;
            if (!Intrinsics.areEqual(this.error, error.error)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            RuntimeException runtimeException = this.error;
            if (runtimeException == null) return 0;
            return runtimeException.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(error=" + this.error + ")";
        }
    }
}
