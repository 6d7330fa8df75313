package app.draftcontent

import app.common.LocalStorageStringSaver
import app.common.StringDecodeLoader2
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The draft content storage of a project, under "draftContent": the passcode that unlocks its
 * draft content, null while draft content is off. Values are kept as JSON text.
 */
@Suppress("UNCHECKED_CAST")
class DraftContentStorage(parent: LocalStorage) : LocalStorage("draftContent", parent) {
    val passcode: LocalStorageProperty<String?> by LocalStorageProperty(
        { key, container -> StringDecodeLoader2(container, key) as () -> String? },
        { key, container -> LocalStorageStringSaver(container, key) as (String?) -> Unit },
        null,
        { _, _, initial -> initial },
    )
}
