/*
 * Base of the parse results ParseSuccess and Failure.
 */
package app.parser;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    /**
     * Applies transform only to a success's output and keeps its index; a failure is rebuilt with
     * the same error and index without calling transform, and any other subclass throws
     * NoWhenBranchMatchedException.
     */
    public final <N> Result<N> map(Function1<? super T, ? extends N> function1) {
        Intrinsics.checkNotNullParameter(function1, "transform");
        Result parseSuccess;
        if (this instanceof ParseSuccess) {
            ParseSuccess<T> success = (ParseSuccess<T>) this;
            parseSuccess = new ParseSuccess(function1.invoke((T) success.output), success.index);
        } else {
            if (!(this instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Failure<T> failure = (Failure<T>) this;
            parseSuccess = new Failure(failure.error, failure.index);
        }

        return parseSuccess;
    }
}
