package com.allevan.maps.locationdetail

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.tags.DisplayableTag
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of the location detail (Maps.LocationDetail): the location shown, its screen name,
 * the icons of the save toggle (none without it) and the tags that may show on it.
 */
@Serializable
data class LocationDetailData(
    @JvmField val locationId: String,
    @JvmField @SerialName("analytics") val screenNameAnalytics: ScreenNameAnalytics,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val tags: List<DisplayableTag> = emptyList(),
) : ConditionParameter<LocationDetailData> {
    override fun serializer(): KSerializer<LocationDetailData> = Companion.serializer()
}
