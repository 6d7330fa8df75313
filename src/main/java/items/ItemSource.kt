package items

import com.allevan.interfacekit.filtering.FilteringPredicate

/**
 * A source of the items of one kind that lists show and selections keep.
 */
interface ItemSource<T : ItemSource.ItemLike> {
    /** The items that [predicate] lets through, all of them without one. */
    suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?): List<T>

    /** An item of a source. */
    interface ItemLike : Identifiable
}
