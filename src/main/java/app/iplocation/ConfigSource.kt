package app.iplocation

import iplocationcore.IPLocationInitializer
import kotlinx.coroutines.flow.Flow

/**
 * Whether the IP location that a services configuration's start depends on is known yet (or its
 * fetch has ended).
 */
class ConfigSource(private val ipLocation: IPLocationInitializer) {
    fun availability(): Flow<Boolean> = ipLocation.isReady
}
