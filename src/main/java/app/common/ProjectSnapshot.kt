package app.common

import kotlinx.coroutines.flow.Flow
import localstorage.LocalStorageProperty

/** The ids of the interests the user picked in a project: now ([getValue]) and after each change ([flow]). */
class ProjectSnapshot(private val interests: LocalStorageProperty<Set<String>>) {
    @JvmField val flow: Flow<Set<String>> = interests.flow

    fun getValue(): Set<String> = interests.get()
}
