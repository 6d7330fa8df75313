package iplocationcore

import kotlinx.coroutines.flow.StateFlow

/**
 * Fetches the device's IP location at start; ready once a location is known or the fetch ended.
 */
interface IPLocationInitializer {
    val isReady: StateFlow<Boolean>
}
