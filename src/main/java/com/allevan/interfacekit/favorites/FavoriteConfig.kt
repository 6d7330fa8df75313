package com.allevan.interfacekit.favorites

import com.allevan.interfacekit.empty.EmptyPage
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.filteringbar.FilteringButton
import kotlinx.serialization.Serializable

/**
 * A list's favourites mode: whether it opens on the user's favourites, the filtering bar's button
 * that switches to them and back, the page shown when none is kept and the filtering of that mode.
 */
@Serializable
data class FavoriteConfig(
    val showMyFavorites: Boolean = false,
    val filteringButton: FilteringButton? = null,
    @JvmField val emptyPage: EmptyPage? = null,
    val favoritesFilter: FilteringInfo? = null,
)
