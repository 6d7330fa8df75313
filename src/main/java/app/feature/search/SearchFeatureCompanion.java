/*
 * An empty holder with only a no-argument constructor; SearchFeature keeps a single static
 * instance of it.
 */
package app.feature.search;

public final class SearchFeatureCompanion {
    public SearchFeatureCompanion() {
    }
}
