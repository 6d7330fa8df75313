package app.draftcontent

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import localstorage.LocalStorage
import localstorage.LocalStorageProperty

/**
 * The draft content storage of a project, under "draftContent": the passcode that unlocks its
 * draft content, null while draft content is off. Values are kept as JSON text written by [json].
 */
class DraftContentStorage(parent: LocalStorage, json: Json) : LocalStorage("draftContent", parent) {
    val passcode: LocalStorageProperty<String?> by LocalStorageProperty(
        { key, container -> { container.get(key)?.let { json.decodeFromString(serializer, it) } } },
        { key, container -> { value -> container.put(key, json.encodeToString(serializer, value)) } },
        null,
        { _, _, initial -> initial },
    )

    private companion object {
        val serializer = String.serializer().nullable
    }
}
