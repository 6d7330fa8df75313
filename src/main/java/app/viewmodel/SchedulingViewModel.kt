package app.viewmodel

import app.scheduled.ScheduledItemsStore
import app.services.CoreConfiguration
import app.services.CoreDependencies
import app.ui.viewmodel.DetailViewModel
import items.Identifiable

/**
 * A detail screen's view model whose item the user may keep in [scheduledItems], with the
 * program's [dependencies] and the event's [configuration].
 */
open class SchedulingViewModel<T>(
    val dependencies: CoreDependencies,
    val configuration: CoreConfiguration,
    private val scheduledItems: ScheduledItemsStore<T>,
) : DetailViewModel() {
    override fun setKept(itemId: Any, kept: Boolean) {
        val item = object : Identifiable { override val itemId: Any = itemId }
        if (kept) scheduledItems.add(item) else scheduledItems.remove(item)
    }
}
