/*
 * Holds a serializable ticket whose optional start date is encoded with ZonedDateTimeSerializer,
 * and hands back its generated serializer through the ConditionParameter contract so a ticket can
 * be passed as a condition parameter.
 */
package com.allevan.ticketing.models

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serializers.ZonedDateTimeSerializer
import java.time.ZonedDateTime

@Serializable
data class Ticket(
    val primaryTitle: String,
    val primarySubtitle: String?,
    val qrCode: String,
    val secondaryTitle: String?,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
) : ConditionParameter<Ticket> {

    /**
     * Shorter form for tickets with only a title, QR code and start date; subtitle and secondary
     * title are set to null.
     */
    constructor(
        primaryTitle: String,
        qrCode: String,
        startDate: ZonedDateTime?
    ) : this(
        primaryTitle = primaryTitle,
        primarySubtitle = null,
        qrCode = qrCode,
        secondaryTitle = null,
        startDate = startDate
    )

    override fun serializer(): KSerializer<Ticket> = Companion.serializer()
}
