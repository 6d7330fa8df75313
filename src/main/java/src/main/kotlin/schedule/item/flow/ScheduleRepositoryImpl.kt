package schedule.item.flow

import androidx.sqlite.db.SimpleSQLiteQuery
import app.schedule.data.TimedScheduleIdsFlow
import app.schedule.data2.ScheduleItemEntity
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
import kotlinx.coroutines.flow.map

/**
 * Reads the schedule from the event database that [source] publishes, again for each database it
 * publishes, on [backgroundContext].
 */
class ScheduleRepositoryImpl(
    private val source: SourceProvider,
    private val backgroundContext: CoroutineDispatcher,
) : ScheduleRepository {

    @Suppress("UNCHECKED_CAST")
    override fun getTimedScheduleItems(ids: List<Long>): Flow<List<TimedScheduleItem>> =
        flow { (source.getSource() as Flow<EventDatabase>).collect(TimedScheduleIdsFlow(this, ids)) }
            .flowOn(backgroundContext)

    /** The schedule items whose tags [predicate] lets through, all of them without one. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?): List<ScheduleItem> =
        (source.getSource() as Flow<EventDatabase>)
            .map { database -> database.speakerDao.getItemsByFilter(SimpleSQLiteQuery("SELECT * FROM ScheduleItemEntity")) }
            .flowOn(backgroundContext)
            .first()
            .map(ScheduleItemEntity::toScheduleItem)
            .filter { predicate == null || predicate.test(it.tagIds) }
}
