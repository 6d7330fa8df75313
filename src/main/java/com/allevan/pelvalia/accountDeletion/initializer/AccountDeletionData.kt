/*
 * Bundles an account deletion API URL and screen analytics into a serializable value usable as a
 * ConditionParameter.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import com.allevan.core.metrics.ScreenNameAnalytics
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionData (
    internal val apiUrl: String,
    internal val analytics: ScreenNameAnalytics,
) : ConditionParameter<AccountDeletionData> {
    override fun serializer(): KSerializer<AccountDeletionData> = Companion.serializer()
}
