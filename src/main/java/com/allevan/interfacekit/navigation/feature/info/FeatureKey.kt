/*
 * Serializable feature identifier made of a name and a version.
 */
package com.allevan.interfacekit.navigation.feature.info

import Ge.KeyBase

import kotlinx.serialization.Serializable

@Serializable
data class FeatureKey(
    val name: String,
    val version: Int,
) : KeyBase()
