@file:JvmName("RegistrationSettings")

package settings

import app.localstorage.RegistrationStorage
import localstorage.LocalStorage

/** The registration storage of this project's storage node. */
fun LocalStorage.registrationSettings(): RegistrationStorage = RegistrationStorage.of(this)
