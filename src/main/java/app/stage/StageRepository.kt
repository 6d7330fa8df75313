package app.stage

import app.tasks.DelayedTaskFactory
import com.allevan.event.stage.Stage
import kotlinx.coroutines.flow.Flow

/** The event's stages under the name the schedule item's detail gives them: [stages]' flows. */
class StageRepository(private val stages: DelayedTaskFactory) {
    /** The stage [id] with each database the content publishes; null while it has none. */
    @Suppress("UNCHECKED_CAST")
    fun observeStage(id: Long): Flow<Stage?> = stages.create(id) as Flow<Stage?>
}
