package com.allevan.interfacekit.favorites

import localization.LocalizationService2

/** The add and remove icons of a list's rows, with their labels localized. */
class FavoriteIcons(val add: FavoritesEditing.Icon, val remove: FavoritesEditing.Icon) {
    /** The icon a row shows: remove when the user keeps its item, else add. */
    fun forState(isFavorite: Boolean): FavoritesEditing.Icon = if (isFavorite) remove else add
}

object FavoriteIconsFactory {
    fun create(editing: FavoritesEditing): FavoriteIcons = FavoriteIcons(editing.add, editing.remove)
}

/** Localizes the labels of a favourites editing. */
object FavoritesEditingResolver {
    fun resolve(editing: FavoritesEditing, strings: LocalizationService2): FavoritesEditing = FavoritesEditing(
        editing.add.copy(accessibilityLabel = strings.localize(editing.add.accessibilityLabel) ?: editing.add.accessibilityLabel),
        editing.remove.copy(accessibilityLabel = strings.localize(editing.remove.accessibilityLabel) ?: editing.remove.accessibilityLabel),
    )
}
