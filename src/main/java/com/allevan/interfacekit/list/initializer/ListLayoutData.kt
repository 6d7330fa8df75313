package com.allevan.interfacekit.list.initializer

import com.allevan.interfacekit.empty.EmptyPage
import com.allevan.interfacekit.favorites.FavoriteConfig
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.interests.integration.IntegratedInterestsData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData

/**
 * A generic list as its feature opens it: the provider's items ([providerName]) and the user's
 * ones ([listName]), shown in [listMode]; a tap opens [detailRoute] with the item's id as
 * [idParameter].
 */
class ListLayoutData(
    @JvmField val analytics: Analytics,
    @JvmField val providerName: String,
    @JvmField val listName: String,
    @JvmField val listMode: ListMode,
    @JvmField val detailRoute: String,
    @JvmField val idParameter: String,
    @JvmField val emptyPage: EmptyPage,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val favoriteConfig: FavoriteConfig?,
    @JvmField val integratedInterests: IntegratedInterestsData?,
    @JvmField val widgetCollections: List<WidgetCollectionCellLayoutData>?,
) {
    /**
     * The list's screen name and its content type (the screen's class), and the events of adding
     * and removing one of the user's items.
     */
    class Analytics(
        @JvmField val screenName: String,
        @JvmField val contentType: String,
        @JvmField val addToFavoritesEvent: String,
        @JvmField val removeFromFavoritesEvent: String,
    )
}
