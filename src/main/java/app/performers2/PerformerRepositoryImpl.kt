package app.performers2

import androidx.sqlite.db.SimpleSQLiteQuery
import app.performers.PerformerEntity
import app.source.SourceProvider
import com.allevan.event.dao.EventDatabase
import com.allevan.event.performers.Performer
import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Reads the performers from the event database that [source] publishes, again for each database
 * it publishes, on [backgroundContext].
 */
class PerformerRepositoryImpl(
    private val source: SourceProvider,
    private val backgroundContext: CoroutineDispatcher,
) : PerformerRepository {

    override fun findById(id: String): Flow<Performer> =
        read { database -> database.scheduleDao.findPerformer(id)?.toPerformer() }.filterNotNull()

    @Suppress("UNCHECKED_CAST")
    override fun findAll(): Flow<List<Performer>> =
        read { database -> (database.scheduleDao.all as List<PerformerEntity>).map { it.toPerformer() } }

    /** [query] is the WHERE condition of the performers to read. */
    @Suppress("UNCHECKED_CAST")
    override fun findByQuery(query: String): Flow<List<Performer>> = read { database ->
        val rows = database.scheduleDao.queryPerformers(SimpleSQLiteQuery("SELECT * FROM PerformerEntity WHERE $query"))
        (rows as List<PerformerEntity>).map { it.toPerformer() }
    }

    /** The performers whose tags [predicate] lets through, all of them without one. */
    override suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?): List<Performer> =
        findAll().first().filter { predicate == null || predicate.test(it.tags) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(query: (EventDatabase) -> T): Flow<T> =
        (source.getSource() as Flow<EventDatabase>).map(query).flowOn(backgroundContext)

    private fun PerformerEntity.toPerformer() = Performer(id, name, subtitle, description, order, photos, tags)
}
