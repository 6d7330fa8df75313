/*
 * Serializable condition parameter carrying a check-in URL, screen-name analytics and an optional
 * success page, which is null when omitted.
 */
package com.allevan.pelvalia.elvetix

import conditions.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ElvetixData(
    @JvmField val checkinUrl: String,
    @JvmField val analytics: ScreenNameAnalytics,
    @JvmField val successPage: SuccessPage? = null,
) : ConditionParameter<ElvetixData> {
    /**
     * Returns the generated serializer, so generic ConditionParameter code can encode this type
     * without naming it.
     */
    override fun serializer(): KSerializer<ElvetixData> = Companion.serializer()
}
