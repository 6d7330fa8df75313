package com.allevan.interfacekit.widgets.initializer

import com.allevan.interfacekit.accountprovider.AccountProvider
import conditions.ConditionParameter
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The account summary widget's parameters: the account provider whose account it shows. */
@Serializable
data class AccountSummaryWidgetParameters(
    val provider: Provider,
) : ConditionParameter<AccountSummaryWidgetParameters> {
    override fun serializer(): KSerializer<AccountSummaryWidgetParameters> = Companion.serializer()

    /** The provider's key and its configuration, when it takes one. */
    @Serializable
    data class Provider(
        val id: AccountProvider.Key,
        @Contextual val configuration: AccountProvider.Ranked? = null,
    )
}
