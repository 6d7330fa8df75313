package com.allevan.event.performers

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.topbar.TopBarData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of the performers list ("Event.PerformersList"): the top bar, the title, the
 * filtering, the search (its route link), whether the rows show the index, the widget collections
 * placed among the rows, the follow and unfollow icons, the favourites mode and the screen name.
 */
@Serializable
data class PerformersListData(
    @JvmField val topBar: TopBarData = TopBarData(),
    @JvmField val title: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val showsIndex: Boolean = false,
    @JvmField @SerialName("widgetCollections") val widgets: List<WidgetCollectionData>? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField @SerialName("analytics") val screenNameAnalytics: ScreenNameAnalytics,
) {
    @Serializable
    data class Search(@JvmField val query: String? = null)

    companion object
}
