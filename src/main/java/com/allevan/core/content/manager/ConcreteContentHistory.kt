/*
 * Keeps a content history in a history.json file under the file store's directory and exposes the
 * current content and project to observers. The file is read once, blocking, when the object is
 * built; the current content goes out through a state flow and its project through a replaying
 * shared flow. Changing the current or forced content updates the in-memory record and starts a
 * background save, while addContent adds under the mutex and then saves. saveHistory takes the
 * same mutex, so writes never overlap with each other or with an add.
 */
package com.allevan.core.content.manager

import dependencies.CoreDependencies
import app.files.ContentHistory
import app.log.logError
import json.JsonConvertible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import services.coreServices
import storage.FileStore
import java.io.File

class ConcreteContentHistory(
    private val fileStore: FileStore,
    private val serializersModule: SerializersModule
) : ContentHistory {
    private val historyLock = Mutex()

    /**
     * Any missing file or read or parse error leaves an empty history instead of failing
     * construction.
     */
    private val persistedData = runBlocking { restoreData() }

    /**
     * With replay 1, tryEmit fills the buffer even with no collectors, so late collectors still
     * receive the restored project.
     */
    override val projectFlow: MutableSharedFlow<String?> =
        MutableSharedFlow<String?>(replay = 1).apply { tryEmit(persistedData.currentProject) }

    /**
     * Starts null even when a project was restored; only the currentContent setter fills it.
     */
    override val contentState: MutableStateFlow<Content?> = MutableStateFlow(null)

    override var currentContent: Content?
        get() = contentState.value
        set(content) {
            // The project is recorded before the save is launched, so the written file carries it.
            persistedData.currentProject = content?.project
            GlobalScope.launch {
                saveHistory()
            }
            contentState.value = content
            projectFlow.tryEmit(content?.project)
        }

    override val currentProject: String?
        get() {
            return when {
                persistedData.currentProject != null -> persistedData.currentProject
                else -> null
            }
        }

    override var forcedContent: Content?
        get() = persistedData.forcedContent
        set(content) {
            persistedData.forcedContent = content
            GlobalScope.launch {
                saveHistory()
            }
        }

    override val contents: Set<Content>
        get() = persistedData.contents

    override suspend fun addContent(content: Content) {
        // The set relies on Content.equals, so content matching a stored entry's project, version,
        // schema and type is not added again, but the save still runs.
        historyLock.withLock { persistedData.contents.add(content) }
        saveHistory()
    }

    override suspend fun saveHistory() {
        historyLock.withLock {
            val content = persistedData.toJson()
            val file = File(fileStore.directory(), "history.json")
            // createNewFile leaves an existing file alone; only failures of writeText are caught
            // and logged.
            file.createNewFile()
            try {
                file.writeText(content)
            } catch (e: Exception) {
                (coreServices() as CoreDependencies).logger.logError("Persisted data could not be saved: ${e.message}")
            }
        }
    }

    private suspend fun restoreData(): PersistedData {
        try {
            val file = File(fileStore.directory(), "history.json")
            if (file.exists()) {
                // The injected serializers module lets the decoder handle the types it registers.
                return Json { serializersModule = this@ConcreteContentHistory.serializersModule }
                    .decodeFromString(PersistedData.serializer(), file.readText())
            }
        } catch (e: Exception) {
            // A missing or unreadable history starts over empty
        }
        return PersistedData(mutableSetOf())
    }

    companion object

    /**
     * This record is the whole content of history.json: stored contents, forced content and
     * current project.
     */
    @Serializable
    data class PersistedData(
        val contents: MutableSet<Content>,
        var forcedContent: Content? = null,
        var currentProject: String? = null
    ) : JsonConvertible<PersistedData> {
        override val jsonSerializer: KSerializer<PersistedData>
            get() = serializer()
    }
}
