/*
 * Holds the date picker's choices, the selected date encoded through a custom ZonedDateTime
 * serializer, and a display mode.
 */
package com.allevan.event.scheduleItem.viewmodel

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import serializers.ZonedDateTimeSerializer

/**
 * With an explicit serial name, moving or renaming this class leaves the encoded name unchanged.
 */
@Serializable
@SerialName("com.allevan.event.scheduleItem.viewmodel.ViewState.DatePickerState")
data class DatePickerState(
    // Not serialized; decoding yields an empty list
    @Transient val dates: List<ZonedDateTime> = emptyList(),
    @Serializable(with = ZonedDateTimeSerializer::class) val selectedDate: ZonedDateTime,
    val displayMode: DisplayMode
)
