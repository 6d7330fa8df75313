package com.allevan.interfacekit.accountprovider

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver

/** The account providers bound in [resolver], each as an AccountProvider qualified by its key. */
class AccountProviders(private val resolver: BindingResolver) {
    /** The provider bound under [key]; null when none is. */
    fun find(key: AccountProvider.Key): AccountProvider? =
        resolver.resolve(AccountProvider::class, key, BindingParams())?.second
}
