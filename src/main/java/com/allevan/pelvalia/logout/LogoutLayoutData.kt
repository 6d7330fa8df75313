/*
 * Wraps only screen-name analytics as a serializable condition parameter; being a data class, it
 * compares by value and supports copy.
 */
package com.allevan.pelvalia.logout

import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class LogoutLayoutData(
    @JvmField val analytics: ScreenNameAnalytics
) : ConditionParameter<LogoutLayoutData> {
    override fun serializer(): KSerializer<LogoutLayoutData> {
        return Companion.serializer()
    }
}
