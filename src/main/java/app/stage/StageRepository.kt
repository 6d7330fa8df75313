package app.stage

import app.source.SourceProvider
import com.allevan.event.dao.EventDatabase
import com.allevan.event.stage.Stage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The event's stages, read from the event database that [source] publishes, on [backgroundContext]. */
class StageRepository(private val source: SourceProvider, private val backgroundContext: CoroutineDispatcher) {
    /** The stage [id] with each database the content publishes; null while it has none. */
    @Suppress("UNCHECKED_CAST")
    fun observeStage(id: Long): Flow<Stage?> =
        (source.getSource() as Flow<EventDatabase>)
            .map { database -> database.venueDao.getStageById(id)?.let { Stage(it.id, it.name, it.subtitle, it.photos, it.tags, it.stageDetailLink, it.stageOrder) } }
            .flowOn(backgroundContext)
}
