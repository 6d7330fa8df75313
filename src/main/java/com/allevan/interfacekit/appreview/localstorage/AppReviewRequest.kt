/*
 * Pairs a version name with an instant in one serializable record.
 */
package com.allevan.interfacekit.appreview.localstorage

import java.time.Instant
import kotlinx.serialization.Serializable
import serializers.InstantSerializer

/**
 * Instant is encoded through InstantSerializer.
 */
@Serializable
data class AppReviewRequest(
    val versionName: String,
    @Serializable(InstantSerializer::class)
    val instant: Instant,
)
