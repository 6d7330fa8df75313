/*
 * Extends the account deletion parameters with a RedirectionHash, again as a serializable
 * ConditionParameter.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionLayoutData (
    internal val apiUrl: String,
    internal val analytics: ScreenNameAnalytics,
    internal val redirectionHash: RedirectionHash
) : ConditionParameter<AccountDeletionLayoutData> {

    /**
     * The generated serializer covers all three fields, so ScreenNameAnalytics and RedirectionHash
     * must themselves be serializable for this class to compile.
     */
    override fun serializer(): KSerializer<AccountDeletionLayoutData> = Companion.serializer()
}
