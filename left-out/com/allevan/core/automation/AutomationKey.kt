package com.allevan.core.automation

import identity.Id
import kotlinx.serialization.Serializable

@Serializable
data class AutomationKey(val name: String, val version: Int): Id.Uuid(0) {
    /**
     * A key built from a name alone gets version 1.
     */
    constructor(name: String) : this(name, 1)
}
