/*
 * Builds detail-screen state for one schedule item and looks up its localized title. As a
 * SchedulingViewModel over the scheduled-items store, it passes itself to
 * ScheduleItemDetailBuilder, which reads its time-slot and stage repositories.
 */
package app.schedule2

import app.container.currentContainer
import app.data.ScheduleItemStore
import app.itemdetail.ItemDetailState
import app.localization.localizer
import app.scheduled.ScheduledItemsStore
import app.services.CoreConfiguration
import app.services.CoreDependencies
import app.stage.StageRepository
import app.timeslot.TimeSlotRepository
import app.viewmodel.SchedulingViewModel
import com.allevan.interfacekit.tags.DisplayableTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ScheduleDetailSource(
    val scheduleItemStore: ScheduleItemStore,
    val timeSlotRepository: TimeSlotRepository,
    val stageRepository: StageRepository,
    val scheduledItems: ScheduledItemsStore<Long>,
    dependencies: CoreDependencies,
    configuration: CoreConfiguration,
) : SchedulingViewModel<Long>(dependencies, configuration, scheduledItems) {

    suspend fun observeScheduleDetail(
        eventId: String,
        id: Long,
        tags: List<DisplayableTag>,
        isWatchBuild: Boolean
    ): Flow<ItemDetailState<Long>> {
        // combine waits until both flows have emitted once, then rebuilds whenever the item or the
        // scheduled set changes; filterNotNull means nothing is emitted while the item is missing.
        return combine(
            scheduleItemStore.observeItem(id).filterNotNull(),
            scheduledItems.observe(),
            ScheduleItemDetailBuilder(
                eventId,
                isWatchBuild,
                tags,
                this
            )::build
        )
    }

    /**
     * Reads only the first emitted item; returns null when the item or its title is null.
     */
    suspend fun getItemTitle(id: Long): String? =
        scheduleItemStore.observeItem(id).first()?.title?.let { currentContainer().localizer().localize(it) }
}
