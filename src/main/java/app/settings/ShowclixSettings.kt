@file:JvmName("ShowclixSettings")

package app.settings

import localstorage.LocalStorage
import store.ShowclixStorage

/** The Showclix member's settings in this project's storage. */
fun LocalStorage.showclixSettings(): ShowclixStorage = ShowclixStorage(this)
