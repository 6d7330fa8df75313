package storage

import app.common.StorageContainer
import app.common.StorageKey
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import event.flags.Flags
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The "event" storage of a project: the ids of the user's schedule items, performers and
 * activities, the reminders' lead time in minutes (null until one is picked, -1 for none),
 * whether the reminders picker was shown once and whether the user allowed notifications for the
 * reminders there.
 */
class ProjectStorage(parent: LocalStorage) : LocalStorage("event", parent) {
    val myScheduleItemIds by stored<Set<Long>>(SetSerializer(Long.serializer()), emptySet())
    val myPerformers by stored<Set<String>>(SetSerializer(String.serializer()), emptySet())
    val myActivities by stored<Set<Long>>(SetSerializer(Long.serializer()), emptySet())
    val reminderLeadTime by stored<Int?>(Int.serializer().nullable, null)
    val reminderShown by stored<Boolean>(Boolean.serializer(), false)
    val remindersState by stored<Flags.State>(Flags.State.serializer(), Flags.State.NONE)

    fun myScheduleItemIds(): LocalStorageProperty<Set<Long>> = myScheduleItemIds

    fun myPerformers(): LocalStorageProperty<Set<String>> = myPerformers

    fun myActivities(): LocalStorageProperty<Set<Long>> = myActivities

    fun reminderLeadTime(): LocalStorageProperty<Int?> = reminderLeadTime

    fun reminderShown(): LocalStorageProperty<Boolean> = reminderShown

    companion object {
        @JvmStatic
        fun of(parent: LocalStorage): ProjectStorage = ProjectStorage(parent)

        private val json: Json
            get() = unwrap(ServiceLocator.container().resolve(Json::class, Unit, BindingParams())) as Json

        /** A value kept as its JSON text under the property's key. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> stored(serializer: KSerializer<*>, default: T) = LocalStorageProperty<T>(
            { key: StorageKey, container: StorageContainer ->
                { container.get(key)?.let { json.decodeFromString(serializer, it) as T } ?: default }
            },
            { key: StorageKey, container: StorageContainer ->
                { value: T -> container.put(key, json.encodeToString(serializer as KSerializer<T>, value)) }
            },
            default,
            { _, _, initial -> initial },
        )
    }
}
