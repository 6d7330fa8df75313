/*
 * Stateless three-argument function that ignores its first two arguments and returns the third
 * unchanged.
 */
package app.appreview;

import kotlin.jvm.functions.Function3;

public final class ReviewRequestsValueSelector implements Function3 {
    public static final ReviewRequestsValueSelector INSTANCE = new ReviewRequestsValueSelector();

    @Override
    public final Object invoke(Object container, Object obj, Object container1) {
        return container1;
    }
}
