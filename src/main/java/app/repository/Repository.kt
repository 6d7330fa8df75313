package app.repository

import items.ItemSource

/**
 * A repository of the event's content items of type T (performers, activities, schedule items):
 * the source that lists show and the user's selections keep.
 */
interface Repository<T : ItemSource.ItemLike> : ItemSource<T>
