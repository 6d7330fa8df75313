/*
 * Restores the persisted content history from history.json in the file store's directory, running
 * on the IO dispatcher. A missing file gives an empty PersistedData. Any Exception while reading,
 * resolving or decoding is logged and also gives empty data, so callers get no Exception from this
 * function.
 */
package com.allevan.core.content.manager

import Ee.b_2
import app.locale.LocaleManager
import binding.BindingParams
import condition.ConditionParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import logs.log
import services.CoreServices
import util.DateParser
import java.io.File

internal suspend fun ConcreteContentHistory.restoreData(): ConcreteContentHistory.PersistedData = withContext(Dispatchers.IO) {
    val historyFile = File(fileStore.directory(), "history.json")
    try {
        if (historyFile.exists()) {
            val element = contentKClass.f(historyFile.readText())
            val json = DateParser.unwrap((CoreServices.get() as LocaleManager).inject(b_2::class, Unit, BindingParams(*arrayOf<Any?>()))) as b_2

            try {
                json.d(ConcreteContentHistory.PersistedData.serializer(), element)
            } catch (e: SerializationException) {
                (CoreServices.get() as LocaleManager).preferences.log("JsonElement decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${e.message}")
                // Rethrown after logging so the outer catch logs it again and falls back to empty
                // data.
                throw e
            }
        } else {
            ConcreteContentHistory.PersistedData(mutableSetOf())
        }
    } catch (e: Exception) {
        (CoreServices.get() as LocaleManager).preferences.log("Persisted data could not be restored: ${e.message}")

        ConcreteContentHistory.PersistedData(mutableSetOf())
    }
}
