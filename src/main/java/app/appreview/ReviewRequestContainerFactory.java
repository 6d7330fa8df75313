/*
 * Shared stateless factory that turns a storage key and a container into an AppReviewRequestSaver,
 * after checking that neither is null.
 */
package app.appreview;

import app.common.StorageContainer;
import app.common.StorageKey;

import collect.Intrinsics;

import functions.Function2;

public final class ReviewRequestContainerFactory implements Function2 {
    public static final ReviewRequestContainerFactory INSTANCE = new ReviewRequestContainerFactory();

    @Override
    public final Object invoke(Object object, Object object2) {
        // The key comes first and the container second, the reverse of the order the saver's
        // constructor takes.
        StorageKey key = (StorageKey) object;
        StorageContainer container = (StorageContainer) object2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");

        return new AppReviewRequestSaver(container, key);
    }
}
