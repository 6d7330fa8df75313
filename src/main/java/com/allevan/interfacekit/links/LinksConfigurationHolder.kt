package com.allevan.interfacekit.links

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the links configuration of the applied content; null until a content gives one.
 */
class LinksConfigurationHolder {
    val config: MutableStateFlow<LinksConfiguration?> = MutableStateFlow(null)
}
