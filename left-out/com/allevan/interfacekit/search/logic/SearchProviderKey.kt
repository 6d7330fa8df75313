package com.allevan.interfacekit.search.logic

import Ge.b_2
import kotlinx.serialization.Serializable

/**
 * Keys with the same name but different versions are not equal.
 */
@Serializable
data class SearchProviderKey(
    val name: String,
    val version: Int,
) : b_2(0) {

    // Keys created in code start at version 1
    constructor(name: String) : this(name, 1)
}
