package app.tasks

import com.allevan.event.dao.EventDatabase
import com.allevan.event.stage.Stage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toStage

/**
 * The stage [stageId] of each event database [upstream] publishes; null while a database has none.
 */
class TimedTaskFlow(
    private val upstream: Flow<*>,
    private val stageId: Long
) : Flow<Stage?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Stage?>) {
        (upstream as Flow<EventDatabase>).collect { database ->
            collector.emit(database.venueDao.getStageById(stageId)?.toStage())
        }
    }
}
