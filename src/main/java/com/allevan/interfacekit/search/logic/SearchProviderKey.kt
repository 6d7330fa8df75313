package com.allevan.interfacekit.search.logic

import Ge.KeyBase
import kotlinx.serialization.Serializable

/**
 * Keys with the same name but different versions are not equal.
 */
@Serializable
data class SearchProviderKey(
    val name: String,
    val version: Int,
) : KeyBase() {

    // Keys created in code start at version 1
    constructor(name: String) : this(name, 1)
}
