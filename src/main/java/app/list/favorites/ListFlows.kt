package app.list.favorites

import com.allevan.interfacekit.list.viewmodel.ListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import widgets.index.IndexedWidgets

/** The user's interests as the list's actions: each set of interest ids becomes an InterestsUpdated (kind 0 of the R8-merged SwitchingFlow). */
class InterestsUpdates(private val upstream: Flow<Set<String>>) : Flow<ListAction> {
    override suspend fun collect(collector: FlowCollector<ListAction>) =
        upstream.collect { collector.emit(InterestsUpdated(it)) }
}

/** The list's widgets as the list's action WidgetsChanged (kind 0 of the R8-merged ListMapper). */
class WidgetsChangedMapper<Vo> {
    @Suppress("UNCHECKED_CAST")
    fun map(widgets: List<IndexedWidgets>): Vo = ListAction.WidgetsChanged(widgets) as Vo
}

/** Each set of the user's ids as the list's action FavoritesIdsUpdated (ConvertingFlow's kind 0). */
class ConvertingCollector(private val downstream: FlowCollector<ListAction>) : FlowCollector<Set<*>> {
    override suspend fun emit(value: Set<*>) = downstream.emit(FavoritesIdsUpdated(value))
}
