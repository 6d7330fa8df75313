package com.allevan.core.content.initialcontent

import android.content.Context
import app.files.ContentSource
import app.log.logInfo
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import storage.FileStorage
import geofence.GeofenceLogger
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Applies the content of the current project, or of the run configuration's project when there is
 * none or the current one is deprecated. A project without a built content is opened from the
 * archive that ships in the assets (the run configuration's fileName), copied into the content
 * folder first.
 */
class ContentInitializer internal constructor(
    private val context: Context,
    private val runConfiguration: RunConfiguration,
    private val storage: FileStorage,
    private val contentSource: ContentSource,
    private val logger: GeofenceLogger,
) {
    /** One initialization at a time: the start and the session's first resume both initialize. */
    private val mutex = Mutex()

    suspend fun initialize(): Content? = mutex.withLock {
        val initial = runConfiguration.content
        val project = contentSource.currentProject()?.takeUnless { it in initial.deprecatedProjects } ?: initial.project
        val content = contentSource.resolveContent(project)
            ?: initial.fileName?.takeIf { project == initial.project }?.let { fileName ->
                logger.logInfo("Opening the shipped content $fileName")
                contentSource.processContent(shippedContent(initial, fileName), current = true)
            }
            ?: return@withLock null
        contentSource.applyContent(content, invokeCallbacks = true)
    }

    private fun shippedContent(initial: RunConfiguration.Content, fileName: String): Content {
        val file = File(storage.getDirectory(), archiveName(initial.project, initial.version))
        context.assets.open(fileName).use { input -> file.outputStream().use { input.copyTo(it) } }
        return Content(ContentArchive(file, initial.secret), initial.version, initial.schema, initial.project)
    }

    companion object {
        /** The name an archive is kept under in the content folder: project, then 4-digit version. */
        fun archiveName(project: String, version: Int): String = "$project-${"%04d".format(version)}"
    }
}
