/*
 * Holds the serializable settings for an account profile widget: which account provider to use,
 * its optional ranked parameters, and the label and key pairs to show. It acts as a condition
 * parameter by returning its own generated serializer.
 */
package com.allevan.interfacekit.widgets.initializer

import com.allevan.interfacekit.accountprovider.AccountProvider
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class AccountProfileWidgetParameters(
    val provider: Provider,
    val infoToDisplay: List<Info>,
) : ConditionParameter<AccountProfileWidgetParameters> {
    /**
     * Returns the serializer the plugin generates for this class, so callers that hold only the
     * ConditionParameter interface can still encode and decode it.
     */
    override fun serializer(): KSerializer<AccountProfileWidgetParameters>
        = Companion.serializer()

    @Serializable
    data class Provider(
        val key: AccountProvider.Key,
        // Serializer is looked up at runtime from the serializers module.
        @Contextual val params: AccountProvider.Ranked? = null,
    )

    @Serializable
    data class Info(
        val label: String,
        val key: String,
    )
}
