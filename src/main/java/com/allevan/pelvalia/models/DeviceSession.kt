package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

/**
 * The device's registration session: the installation it belongs to and the number of devices
 * linked to it.
 */
@Serializable
data class DeviceSession(val deviceId: String, val linkedDevices: Int)
