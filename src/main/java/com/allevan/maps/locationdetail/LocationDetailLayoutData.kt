/*
 * Carries the location detail's resolved screen data as a serializable condition parameter; unlike
 * the params, every field must be supplied and a redirection hash is added.
 */
package com.allevan.maps.locationdetail

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.tags.DisplayableTag
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The location detail's screen data, built by its feature from [LocationDetailData].
 */
@Serializable
data class LocationDetailLayoutData(
    val locationId: String,
    val screenNameAnalytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
    val favoritesEditing: FavoritesEditing?,
    val tags: List<DisplayableTag>,
) : ConditionParameter<LocationDetailLayoutData> {
    /**
     * Hands the ConditionParameter contract the plugin-generated serializer, through which this
     * data is encoded and decoded.
     */
    override fun serializer(): KSerializer<LocationDetailLayoutData> = Companion.serializer()
}
