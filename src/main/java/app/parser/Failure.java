/*
 * Failed parse result holding the error and the input index at which it was made.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Failure<T> extends Result<T> {
    public final ParseResult error;
    public final int index;

    public Failure(ParseResult error, int i) {
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.index = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Failure)) return false;
        Failure<T> failure = (Failure<T>) other;
        if (!Intrinsics.areEqual(this.error, failure.error)) return false;
        if (this.index != failure.index) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is index plus 31 times the error's hash, e.g. index 4 with error hash 10 gives 4 +
        // 310 = 314; it uses the same two fields as equals, so equal failures hash alike.
        return Integer.hashCode(this.index) + (this.error.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ", index=" + this.index + ")";
    }
}
