package app.parser;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checked exception thrown by Parsers.parse on failure. It carries the failure's error and
 * index, and equality and hash use both fields like Failure.
 */
public final class ParseException extends Exception {
    public final ParseResult error;
    public final int index;

    public ParseException(ParseResult error, int i) {
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.index = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParseException)) return false;
        ParseException parseException = (ParseException) other;
        if (!Intrinsics.areEqual(this.error, parseException.error)) return false;
        if (this.index != parseException.index) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Same combination as Failure: error hash times 31 plus index.
        return Integer.hashCode(this.index) + (this.error.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ParseException(error=" + this.error + ", index=" + this.index + ")";
    }
}
