package app.permission

import kotlinx.serialization.Serializable

/**
 * The location permission the app holds: in the background too, only while in use, refused, or
 * not asked for yet.
 */
@Serializable
enum class LocationPermissionStatus {
    Always,
    WhenInUse,
    Denied,
    NotDetermined,
}
