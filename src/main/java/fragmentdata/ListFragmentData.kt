package fragmentdata

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.lists.Search
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import conditions.ConditionParameter

/**
 * The layout data of a list screen: its title, search, favourites, analytics screen, the filtering
 * of its default mode and the widget collections placed among its rows.
 */
interface ListFragmentData<T> : ConditionParameter<T> {
    /** A localization key; the screen's default title when null. */
    val title: String?
    val search: Search?
    val favoriteConfig: FavoriteConfig?
    val screenInfo: ScreenNameAnalytics

    /** The filtering of the default mode. */
    fun defaultFilters(): FilteringInfo?

    /** The widget collections placed among the rows. */
    fun items(): List<WidgetCollectionCellLayoutData>

    fun redirectionHash(): RedirectionHash
}
