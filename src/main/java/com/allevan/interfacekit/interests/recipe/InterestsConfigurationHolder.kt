package com.allevan.interfacekit.interests.recipe

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The interests configuration the content gives, null while it gives none.
 */
class InterestsConfigurationHolder {
    val config = MutableStateFlow<InterestsConfiguration?>(null)
}
