package app.data

/** kotlinx-serialization's Json, under the name that PerformersListFragment gives it. */
typealias StringDecoder = kotlinx.serialization.json.Json
