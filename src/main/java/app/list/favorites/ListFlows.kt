package app.list.favorites

import com.allevan.interfacekit.list.viewmodel.ListAction
import kotlinx.coroutines.flow.FlowCollector

/** Each set of the user's ids as the list's action FavoritesIdsUpdated (ConvertingFlow's kind 0). */
class ConvertingCollector(private val downstream: FlowCollector<ListAction>) : FlowCollector<Set<*>> {
    override suspend fun emit(value: Set<*>) = downstream.emit(FavoritesIdsUpdated(value))
}

/** Each set of the user's interest ids as the list's action InterestsUpdated (SwitchingFlow's kind 0). */
class RegisterResult(private val downstream: FlowCollector<ListAction>) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) = downstream.emit(InterestsUpdated(value))
}
