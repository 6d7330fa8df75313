package com.allevan.interfacekit.accountprovider

import E6.ConditionParameter
import kb.Account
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
     * Result is nullable, so callers must handle a missing account.
     */
    fun getAccount(): Account?

    interface Ranked : ConditionParameter<Ranked>
}
