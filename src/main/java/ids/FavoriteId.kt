package ids

import items.Identifiable

/** One of the user's items, named by its id only, as a list adds it to or removes it from the user's ones. */
class FavoriteId(override val itemId: Any) : Identifiable
