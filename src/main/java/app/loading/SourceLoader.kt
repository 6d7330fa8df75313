/*
 * Serves schedule queries from the event databases that the source provider publishes. Each query
 * starts from databases(), an unchecked cast of source.getSource() to a Flow of EventDatabase. It
 * passes that flow, with the requested id, to a query-specific flow or collector, and moves the
 * work onto backgroundContext with flowOn. items differs: it takes only the first list that a
 * full-table query yields and filters it by tags in memory, so it returns once. No state is shared
 * between calls.
 */
package app.loading

import androidx.sqlite.db.SimpleSQLiteQuery
import app.schedule.data.TimedScheduleActivityFlow
import app.schedule.data.TimedScheduleIdsFlow
import app.source.SourceProvider
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import schedule.item.flow.ScheduleItemByIdFlow
import schedule.item.flow.ScheduleItemsByActivityFlow
import schedule.item.flow.ScheduleItemsByTagsCollector
import schedule.item.flow.ScheduleRepository

/**
 * The schedule repository: reads the schedule from the event database that [source] publishes, again for each database it
 * publishes, on [backgroundContext].
 */
class SourceLoader(
    private val source: SourceProvider,
    private val backgroundContext: CoroutineDispatcher,
) : ScheduleRepository {

    /**
     * The collector gets this flow block's own emitter, so what TimedScheduleIdsFlow emits for
     * each database reaches the caller; flowOn runs both on backgroundContext.
     */
    override fun getTimedScheduleItems(ids: List<Long>): Flow<List<TimedScheduleItem>> =
        flow { databases().collect(TimedScheduleIdsFlow(this, ids)) }
            .flowOn(backgroundContext)

    /**
     * Unlike the ids query, this hands the whole database flow to TimedScheduleActivityFlow, which
     * decides how to collect it.
     */
    override fun getTimedScheduleItemsOfActivity(activityId: Long): Flow<List<TimedScheduleItem>> =
        TimedScheduleActivityFlow(databases(), activityId).flowOn(backgroundContext)

    override fun getScheduleItem(id: Long): Flow<ScheduleItem?> =
        ScheduleItemByIdFlow(databases(), id).flowOn(backgroundContext)

    override fun getScheduleItemsOfActivity(activityId: Long): Flow<List<ScheduleItem>> =
        ScheduleItemsByActivityFlow(databases(), activityId).flowOn(backgroundContext)

    /** The schedule items whose tags [predicate] lets through, all of them without one. */
    override suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?): List<ScheduleItem> =
        flow { databases().collect(ScheduleItemsByTagsCollector(this, SimpleSQLiteQuery("SELECT * FROM ScheduleItemEntity"))) }
            .flowOn(backgroundContext)
            .first()
            .filter { predicate == null || predicate.test(it.tagIds) }

    /** Each event database the source publishes. */
    @Suppress("UNCHECKED_CAST")
    private fun databases(): Flow<EventDatabase> = source.getSource() as Flow<EventDatabase>
}
