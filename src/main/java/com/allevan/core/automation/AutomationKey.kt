/*
 * Identifies an automation by its name plus an integer version.
 */
package com.allevan.core.automation

import Ge.KeyBase
import kotlinx.serialization.Serializable

@Serializable
data class AutomationKey(val name: String, val version: Int): KeyBase() {
    /**
     * Name-only shorthand that fixes version at 1.
     */
    constructor(name: String) : this(name, 1)
}
