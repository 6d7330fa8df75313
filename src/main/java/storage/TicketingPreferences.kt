@file:JvmName("TicketingPreferences")

package storage

import localstorage.LocalStorage
import store.ShowclixStorage

/** The ticketing values kept in this project's storage. */
val LocalStorage.ticketingPreferences: ShowclixStorage get() = ShowclixStorage(this)
