/*
 * Serializable pairing of a predicate string with named conditions.
 */
package com.allevan.core.conditions

import kotlinx.serialization.Serializable

@Serializable
data class ConditionSet(
    val predicate: String,
    val conditions: Map<String, ConditionInfo>,
)
