package json

/** kotlinx-serialization's Json, under the name that BaseListFragment gives it. */
typealias JsonCodec = kotlinx.serialization.json.Json
