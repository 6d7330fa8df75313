package app.storage

import app.common.LocalStorageStringWriter
import app.common.StringDecodeLoader
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The "preferences" storage of a node: the draft content (its passcode) that the main activity's
 * overlay saw last, null when it saw none.
 */
@Suppress("UNCHECKED_CAST")
class Preferences(parent: LocalStorage) : LocalStorage("preferences", parent) {
    val draftContent: LocalStorageProperty<String?> by LocalStorageProperty(
        { key, container -> StringDecodeLoader(container, key) as () -> String? },
        { key, container -> LocalStorageStringWriter(container, key) as (String?) -> Unit },
        null,
        { _, _, initial -> initial },
    )
}

/** The preferences kept under this storage node. */
val LocalStorage.preferences: Preferences
    get() = Preferences(this)
