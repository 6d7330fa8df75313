package com.allevan.pelvalia.elvetix

import condition.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * successPage may be omitted and then decodes to null; checkinUrl and analytics are required.
 */
@Serializable
data class ElvetixData(
    val checkinUrl: String,
    val analytics: ScreenNameAnalytics,
    val successPage: SuccessPage? = null,
) : ConditionParameter<ElvetixData> {
    override fun serializer(): KSerializer<ElvetixData> = Companion.serializer()
}
