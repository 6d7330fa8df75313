package com.allevan.event.reminders

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ui.layout.LayoutData

/** What the reminders picker shows: the screen name it is tracked under and the redirection hash that leads to it. */
@Serializable
data class RemindersLayoutData(
    val analytics: Analytics,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<RemindersLayoutData>, LayoutData {
    @Serializable
    data class Analytics(val name: String)

    override fun serializer(): KSerializer<RemindersLayoutData> = Companion.serializer()
}
