package com.allevan.pelvalia.badges.data

import kotlinx.serialization.Serializable

/**
 * A badge of the attendee's collection, kept in local storage; its images are cached under the
 * last segment of their URLs.
 */
@Serializable
sealed class Badge {
    abstract val id: String
    abstract val name: String

    /** The URL of the image shown in the collection. */
    abstract val iconUrl: String

    /** Every image URL of the badge. */
    abstract val images: List<String>

    @Serializable
    data class EarnedBadge(
        override val id: String,
        override val name: String,
        val description: String,
        val imageUrl: String,
        val awardedTimeStamp: Long,
    ) : Badge() {
        override val iconUrl: String get() = imageUrl
        override val images: List<String> get() = listOf(imageUrl)
    }

    @Serializable
    data class UnearnedBadge(
        override val id: String,
        override val name: String,
        val criteria: String,
        val imageUrl: String,
        val summary: String,
        val icon: String,
    ) : Badge() {
        override val iconUrl: String get() = icon
        override val images: List<String> get() = listOf(imageUrl, icon)
    }
}
