package app.decoding

/**
 * kotlinx-serialization's Json, under the name that ActivitiesListFragment and
 * RegistrationFragment give it.
 */
typealias StringDecoder = kotlinx.serialization.json.Json
