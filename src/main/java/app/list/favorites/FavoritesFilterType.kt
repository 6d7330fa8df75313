package app.list.favorites

import kotlinx.serialization.Serializable

/** The filters a list's filter bar can switch on: the user's favourites and the user's interests. */
@Serializable
enum class FavoritesFilterType { MyFavorites, MyInterests }
