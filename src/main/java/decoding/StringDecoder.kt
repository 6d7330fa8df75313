package decoding

/** kotlinx-serialization's Json, under the name that LogoutFragment gives it. */
typealias StringDecoder = kotlinx.serialization.json.Json
