package com.allevan.core.asset.recipe

import kotlinx.serialization.Serializable

/**
 * One asset of a project: the file name it is known and kept under, and where it is downloaded
 * from unless the app bundles it (assets/content/) or it is disabled. Images give the ratio of
 * their width to their height, so a screen can size them before they are loaded.
 */
@Serializable
data class Asset(
    val fileName: String,
    val url: String,
    val isDisabled: Boolean? = null,
    val aspectRatio: Float = 1f,
) {
    object Format {
        /** The size an image is wanted in; none asks for the asset as it is. */
        enum class Type { THUMBNAIL }
    }
}
