package app.feature

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey

/**
 * The feature that a configuration names by its id: the feature registered under that key name,
 * first version, with no parameters.
 */
class FeatureInfoProvider {
    fun featureInfoFor(featureId: String): FeatureInfo = FeatureInfo(FeatureKey(featureId, 1))
}
