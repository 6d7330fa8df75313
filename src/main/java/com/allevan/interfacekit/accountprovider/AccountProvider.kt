package com.allevan.interfacekit.accountprovider

import conditions.ConditionParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

interface AccountProvider {
    /**
     * Parameter key for differentiating account providers
     */
    @Serializable
    data class Key(
        @Required val name: String = "Pelvalia.AccountProvider",
        @Required val version: Int = 1,
    )

    /**
     * LinkedHashMap keeps entries in insertion order; key and value types are unchecked.
     */
    data class AccountInfo(val info: LinkedHashMap<*,*>)

    /**
     * The account's info, again on each change; an empty map while there is no account.
     */
    val account: Flow<AccountInfo>

    interface Ranked : ConditionParameter<Ranked>
}
