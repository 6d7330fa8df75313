package serialization

/** kotlinx-serialization's Json, under the name that WidgetCollectionFragment gives it. */
typealias DataDecoder = kotlinx.serialization.json.Json
