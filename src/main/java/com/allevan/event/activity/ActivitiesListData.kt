package com.allevan.event.activity

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of the activities list ("Event.ActivitiesList"): the screen name, the favourites
 * mode, the add and remove icons, the filtering, the search (its route link), the title and
 * subtitle, the widget collections placed among the rows and the details switch ([enabled]).
 */
@Serializable
data class ActivitiesListData(
    @JvmField @SerialName("analytics") val screenNameAnalytics: ScreenNameAnalytics,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val widgetCollections: List<WidgetCollectionData>? = null,
    @JvmField val enabled: Boolean? = null,
) {
    @Serializable
    data class Search(@JvmField val query: String? = null)

    companion object
}
