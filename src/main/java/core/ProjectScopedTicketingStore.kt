package core

import app.common.RegistrationKey
import localstorage.LocalStorage

/**
 * The local storage service ([RegistrationKey]) under the name that ShowclixProvider gives it.
 */
typealias ProjectScopedTicketingStore = RegistrationKey

/** The ticketing storage of the project the app shows: the project's storage node. */
val ProjectScopedTicketingStore.project: LocalStorage get() = storage
