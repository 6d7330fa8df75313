package repository

import app.files.ContentSource
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.interfacekit.multiproject.ProjectSwitchingLayoutData
import ota.OtaStore

/**
 * Switches the program to a project: its kept content when it has one, else the newest content
 * its OTA list (the project's otaApiUrl) offers with the schema the program reads, downloaded and
 * opened with the program's content secret.
 */
internal class ProjectSwitchRepository(
    private val otaStore: OtaStore,
    private val contentSource: ContentSource,
    private val runConfiguration: RunConfiguration,
) {
    suspend fun switchTo(project: ProjectSwitchingLayoutData.Project) {
        val target = project.content.project
        val content = contentSource.resolveContent(target) ?: download(target, project.content.otaApiUrl)
        contentSource.applyContent(content, invokeCallbacks = true)
    }

    private suspend fun download(project: String, url: String): Content {
        val initial = runConfiguration.content
        val offered = otaStore.contents(url, null)
            .filter { it.schema == initial.schema }
            .maxByOrNull { it.version }
            ?: throw IllegalStateException("$url offers no content of $project")
        val archive = ContentArchive(otaStore.download(project, offered), initial.secret)
        val content = Content(archive, offered.version, offered.schema, project, offered.type)
        return contentSource.processContent(content, current = false)
    }
}
