package app.feature

import com.allevan.interfacekit.navigation.feature.info.FeatureKey

/**
 * A feature that can't be opened.
 */
sealed class FeatureException(message: String) : Exception(message) {
    /** No feature is bound under [key]. */
    class ResolutionFailed(val key: FeatureKey) : FeatureException("No feature is bound for $key")

    /** The feature given [params] has no layout to show. */
    class LayoutUnavailable(val params: Any?) : FeatureException("No layout is available for $params")
}
