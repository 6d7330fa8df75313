package com.allevan.interfacekit.favorites

/**
 * The built [com.allevan.interfacekit.favorites.FavoritesEditingResolver], under the name that
 * PerformersListFragment gives it.
 */
typealias FavoritesHelper = com.allevan.interfacekit.favorites.FavoritesEditingResolver
