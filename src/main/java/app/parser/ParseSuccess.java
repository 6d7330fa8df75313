/*
 * Successful parse result holding the produced output and the index where the next parse begins,
 * with value equality over both fields.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public final class ParseSuccess<T> extends Result<T> {
    public final T output;
    public final int index;

    public ParseSuccess(T output, int index) {
        this.output = output;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseSuccess)) {
            return false;
        }
        ParseSuccess parseSuccess = (ParseSuccess) other;
        Object otherOutput = parseSuccess.output;
        if (!Intrinsics.areEqual(this.output, otherOutput)) {
            return false;
        }
        return this.index == parseSuccess.index;
    }

    @Override
    public final int hashCode() {
        T value = this.output;
        // Output's hash times 31 plus the index's hash, with null output counting as 0; output
        // null at index 3 gives 3.
        return Integer.hashCode(this.index) + ((value == null ? 0 : value.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // Prints as Success(...), not with the class's own name.
        return "Success(output=" + this.output + ", index=" + this.index + ")";
    }
}
