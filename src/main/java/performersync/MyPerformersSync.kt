package performersync

import app.common.RegistrationKey
import app.remotestate.RemoteStateStore
import binding.LazyBinding
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.event.activity.content.ContentActivity
import com.allevan.interfacekit.filtering.FilteringPredicate
import items.Identifiable
import items.ItemSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import schedule.MyScheduleFilter
import storage.ProjectStorage
import syncsettings.SyncSettings

/**
 * The user's activities ("MyActivities"): their ids, kept in the project's event storage, and the
 * whole set sent as the remote state "my_activities" after each change.
 */
class MyPerformersSync(
    private val stateProvider: LazyBinding<RegistrationKey>,
    private val remoteState: RemoteStateStore,
    private val repository: SyncSettings,
) : MyScheduleFilter<Long> {

    /** The activity ids of the project now open, looked up on each use. */
    private val myActivities get() = ProjectStorage.of(stateProvider.get().storage).myActivities()

    override fun getIds(): Set<Long> = myActivities.get()

    override fun contains(id: Long): Boolean = id in myActivities.get()

    override fun add(item: Identifiable) {
        val id = (item.itemId as Number).toLong()
        if (id in myActivities.get()) return
        myActivities.set(myActivities.get() + id)
        remoteState.saveRemoteState(MyActivitiesRemoteState(getIds()), null)
    }

    override fun remove(item: Identifiable) {
        val id = (item.itemId as Number).toLong()
        if (id !in myActivities.get()) return
        myActivities.set(myActivities.get() - id)
        remoteState.saveRemoteState(MyActivitiesRemoteState(getIds()), null)
    }

    override fun observe(): Flow<Set<Long>> = myActivities.flow

    /** The event's activities whose tags the predicate lets through. */
    override fun itemSource(): ItemSource<ContentActivity> = object : ItemSource<ContentActivity> {
        override suspend fun items(predicate: FilteringPredicate.FilteringPredicateComputed?): List<ContentActivity> =
            repository.filter(predicate).first()
    }

    /** The user's activity ids as the remote state "my_activities" of the project. */
    class MyActivitiesRemoteState(ids: Set<Long>) :
        RemoteStateEntry("my_activities", JsonArray(ids.map(::JsonPrimitive)), Scope.PROJECT, false)
}
