package com.allevan.interfacekit.navigation.feature

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import feature.FeatureBase

/**
 * Turns a [FeatureInfo] into the feature bound under its key and into the layout that opens it.
 */
interface FeatureResolver {
    fun resolveFeature(info: FeatureInfo): FeatureBase<*>

    fun resolve(info: FeatureInfo): Fragment
}
