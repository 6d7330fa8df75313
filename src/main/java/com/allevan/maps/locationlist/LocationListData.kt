package com.allevan.maps.locationlist

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData
import kotlinx.serialization.Serializable

/**
 * The params of the locations list ("Maps.LocationsList"): the screen name, the favourites mode,
 * the save and remove icons, the filtering, the search (its route link), the title and
 * description, the widget collections placed among the rows and the details switch ([isEnabled]).
 */
@Serializable
data class LocationListData(
    @JvmField val analytics: ScreenNameAnalytics,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val widgetCollections: List<WidgetCollectionData>? = null,
    @JvmField val isEnabled: Boolean? = null,
) {
    @Serializable
    data class Search(@JvmField val placeholder: String? = null)

    companion object
}
