/*
 * Holds the locations list's resolved layout data and answers ListFragmentData's queries straight
 * from its fields: screen info, default filters, rows and redirection hash. It keeps no state
 * beyond the constructor values, so equal data gives equal answers.
 */
package com.allevan.maps.locationlist

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.lists.Search
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import fragmentdata.ListFragmentData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The locations list's layout data, as LocationListFeature builds it from its params. */
@Serializable
data class LocationListLayoutData(
    val analytics: ScreenNameAnalytics,
    override val favoriteConfig: FavoriteConfig?,
    val favoritesEditing: FavoritesEditing?,
    val filteringInfo: FilteringInfo?,
    override val search: Search?,
    val redirectionHash: RedirectionHash,
    override val title: String?,
    val description: String?,
    val widgetCollections: List<WidgetCollectionCellLayoutData>?,
    val isEnabled: Boolean?,
) : ListFragmentData<LocationListLayoutData> {
    /**
     * The getter reads the analytics field on each access, so the screen info always matches it.
     */
    override val screenInfo: ScreenNameAnalytics get() = analytics

    /**
     * Returns null when no filtering was given.
     */
    override fun defaultFilters(): FilteringInfo? = filteringInfo

    /**
     * A null collection list becomes an empty list of rows, so callers get no null here.
     */
    override fun items(): List<WidgetCollectionCellLayoutData> = widgetCollections.orEmpty()

    /**
     * A Kotlin property and a function may share a name, so this returns the stored hash directly.
     */
    override fun redirectionHash(): RedirectionHash = redirectionHash

    /**
     * Supplies the generated serializer required by the fragment data contract.
     */
    override fun serializer(): KSerializer<LocationListLayoutData> = Companion.serializer()
}
