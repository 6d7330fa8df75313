package com.allevan.interfacekit.accountprovider

import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.util.unwrap
import geofence.GeofenceLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import localstorage.LocalStorage
import settings.registrationSettings

/**
 * The registered attendee's account: the answers kept with the attendee's state in the current
 * project's registration storage (an empty map while nobody is registered), again on each change.
 */
class DefaultAccountProvider(
    private val resolverProvider: DefaultContainer,
    private val logger: GeofenceLogger,
) : AccountProvider {
    override val account: Flow<AccountProvider.AccountInfo>
        get() {
            val storage = unwrap(resolverProvider.resolve(LocalStorage::class, Unit, BindingParams())) as LocalStorage
            return (storage as ProjectUrlResolver).projectConfig.registrationSettings().state().flow
                .map { AccountProvider.AccountInfo(LinkedHashMap(it.answers)) }
        }
}
