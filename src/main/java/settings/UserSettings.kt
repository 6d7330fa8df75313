package settings

import app.modules2.StoredValueReader
import app.modules2.StoredValueWriter
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The "userSettings" storage of a project: the ids of the interests the user picked.
 */
@Suppress("UNCHECKED_CAST")
class UserSettings(parent: LocalStorage) : LocalStorage("userSettings", parent) {
    val interests: LocalStorageProperty<Set<String>> by LocalStorageProperty(
        { key, container -> StoredValueReader(container, key) as () -> Set<String> },
        { key, container -> StoredValueWriter(container, key) as (Set<String>) -> Unit },
        emptySet(),
        { _, _, default -> default },
    )
}

/** The user settings kept under this storage node. */
fun LocalStorage.userSettings(): UserSettings = UserSettings(this)
