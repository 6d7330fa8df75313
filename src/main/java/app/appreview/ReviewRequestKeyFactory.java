/*
 * Builds an AppReviewRequestLoader from a storage key and a container, and rejects either argument
 * when it is null.
 */
package app.appreview;

import app.common.StorageContainer;
import app.common.StorageKey;

import collect.Intrinsics;

import functions.Function2;

public final class ReviewRequestKeyFactory implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        StorageKey key = (StorageKey) object;
        StorageContainer container = (StorageContainer) object2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");

        return new AppReviewRequestLoader(container, key);
    }
}
