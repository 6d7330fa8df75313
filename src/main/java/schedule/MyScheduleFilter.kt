package schedule

import com.allevan.interfacekit.filtering.FilteringPredicate
import items.Identifiable
import items.ItemSource
import kotlinx.coroutines.flow.Flow

/**
 * The items the user keeps (their schedule, activities, performers, locations): their ids, kept
 * and told to the remote state as they are added or removed.
 */
interface MyScheduleFilter<T> {
    fun getIds(): Set<T>

    fun contains(id: T): Boolean

    /** Whether the user keeps the item [id]; as [contains]. */
    fun isFavorite(id: T): Boolean = contains(id)

    fun add(item: Identifiable)

    fun remove(item: Identifiable)

    /** The ids now and after each change. */
    fun observe(): Flow<Set<T>>

    /** The source of the items kept. */
    fun itemSource(): ItemSource<*>

    /** The kept items of the source that [predicate] lets through (its filters as they are given). */
    suspend fun filter(predicate: FilteringPredicate?): List<ItemSource.ItemLike> {
        val ids: Set<*> = getIds()
        return itemSource().items(predicate?.compute(emptyMap())).filter { it.itemId in ids }
    }
}
