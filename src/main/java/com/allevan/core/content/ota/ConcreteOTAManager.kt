package com.allevan.core.content.ota

import app.draftcontent.DraftContentManager
import app.files.ContentSource
import app.log.logInfo
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import geofence.GeofenceLogger
import ota.OtaStore

/**
 * Asks the current project's OTA list ([url], the core configuration's ota.url) for a content
 * newer than the current one with the schema the program reads, downloads its archive, opens it
 * with the program's content secret and applies it. A draft passcode lists the drafts too.
 */
internal class ConcreteOTAManager(
    private val otaStore: OtaStore,
    private val contentSource: ContentSource,
    private val draftContentManager: DraftContentManager,
    private val content: RunConfiguration.Content,
    private val url: String,
    private val logger: GeofenceLogger,
) {
    /** The content applied, or null when no newer content is offered. */
    suspend fun update(): Content? {
        val project = contentSource.currentProject() ?: content.project
        val currentVersion = contentSource.currentContent()?.takeIf { it.project == project }?.version ?: 0
        val offered = otaStore.contents(url, draftContentManager.passcode)
            .filter { it.schema == content.schema && it.version > currentVersion }
            .maxByOrNull { it.version }
            ?: return null
        logger.logInfo("Downloading content ${offered.version} of $project")
        val archive = ContentArchive(otaStore.download(project, offered), content.secret)
        val downloaded = Content(archive, offered.version, offered.schema, project, offered.type)
        val processed = contentSource.processContent(downloaded, current = false)
        return contentSource.applyContent(processed, invokeCallbacks = true)
    }
}
