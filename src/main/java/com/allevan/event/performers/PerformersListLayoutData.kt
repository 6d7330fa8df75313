/*
 * Serializable layout data of the performers list. It implements ListFragmentData, so a list
 * fragment can read its title, search, favorite config, default filters, items and redirection
 * hash through that interface alone. Several interface members simply return its own fields.
 * serializer() gives the concrete serializer, so the data can be encoded through the interface.
 */
package com.allevan.event.performers

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.lists.Search
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import fragmentdata.ListFragmentData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The performers list's layout data, as PerformersListFeature builds it from its params. */
@Serializable
data class PerformersListLayoutData(
    val topBar: TopBarData,
    override val title: String?,
    val filteringInfo: FilteringInfo?,
    override val search: Search?,
    val showsIndex: Boolean,
    val widgets: List<WidgetCollectionCellLayoutData>?,
    val favoritesEditing: FavoritesEditing?,
    override val favoriteConfig: FavoriteConfig?,
    val screenNameAnalytics: ScreenNameAnalytics,
    val redirectionHash: RedirectionHash,
) : ListFragmentData<PerformersListLayoutData> {
    /**
     * screenInfo and analytics both return the same screenNameAnalytics object.
     */
    override val screenInfo: ScreenNameAnalytics get() = screenNameAnalytics

    /** The screen name, as the list's fragment names it. */
    val analytics: ScreenNameAnalytics get() = screenNameAnalytics

    /**
     * The default filters are the filtering info as given, which is null when none was set.
     */
    override fun defaultFilters(): FilteringInfo? = filteringInfo

    /**
     * A null widget list reads as an empty one, so callers always get a list.
     */
    override fun items(): List<WidgetCollectionCellLayoutData> = widgets.orEmpty()

    override fun redirectionHash(): RedirectionHash = redirectionHash

    /**
     * Returns the generated serializer, which supplies the concrete type to code that only knows
     * the interface.
     */
    override fun serializer(): KSerializer<PerformersListLayoutData> = Companion.serializer()
}
