package com.allevan.core.services.manager

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The services configuration the content gives, null while it gives none.
 */
class ServicesConfigurationHolder {
    val state = MutableStateFlow<ServicesConfiguration?>(null)
}
