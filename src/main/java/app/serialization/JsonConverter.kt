package app.serialization

/**
 * kotlinx-serialization's Json, under the name that DelayedElvetixCheckInCommand and
 * ElvetixCheckInViewModel give it.
 */
typealias JsonConverter = kotlinx.serialization.json.Json
