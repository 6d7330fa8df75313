/*
 * Holds one configuration's asset list together with its placeholder and failure image names and
 * its project. Because it is a ConditionParameter, it can be passed into condition code.
 */
package com.allevan.core.asset.recipe

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Contains the asset recipes used in a single configuration.
 */
@Serializable
data class AssetsConfiguration(
    val assets: List<Asset> = emptyList(),
    val imagePlaceholderName: String,
    val customImagePlaceholderName: String? = null,
    val failedImageName: String,
    val project: String,
) : ConditionParameter<AssetsConfiguration> {
    override fun serializer(): KSerializer<AssetsConfiguration>
        = Companion.serializer()
}
