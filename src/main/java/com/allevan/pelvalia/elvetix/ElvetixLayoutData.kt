package com.allevan.pelvalia.elvetix

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The check-in screen's data: where check-ins are posted (the scanned module id and the attendee's
 * user id follow it), its analytics, the page shown on success and its redirection hash.
 */
@Serializable
data class ElvetixLayoutData(
    val checkinUrl: String,
    val analytics: ScreenNameAnalytics,
    val successPage: SuccessPage? = null,
    val redirectionHash: RedirectionHash,
) : ConditionParameter<ElvetixLayoutData> {
    override fun serializer(): KSerializer<ElvetixLayoutData> = Companion.serializer()
}
