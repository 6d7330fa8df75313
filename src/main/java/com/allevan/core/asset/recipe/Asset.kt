package com.allevan.core.asset.recipe

import kotlinx.serialization.Serializable

/**
 * One asset of a project: the file name it is known and kept under, and where it is downloaded
 * from unless the app bundles it (assets/content/) or it is disabled.
 */
@Serializable
data class Asset(
    val fileName: String,
    val url: String,
    val isDisabled: Boolean? = null,
)
