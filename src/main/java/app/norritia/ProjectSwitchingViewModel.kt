package app.norritia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.ContentSource
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.interfacekit.multiproject.ProjectSwitchingLayoutData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ota.OtaStore

/**
 * Switches the program to the chosen project: its kept content when it has one, else the newest
 * content its OTA list (the project's otaApiUrl) offers with the schema the program reads,
 * downloaded and opened with the program's content secret. Once applied, [dismissEvent] is set;
 * a failure is given by [error].
 */
internal class ProjectSwitchingViewModel(
    private val otaStore: OtaStore,
    private val contentSource: ContentSource,
    private val runConfiguration: RunConfiguration,
) : ViewModel() {
    val dismissEvent = MutableLiveData<Unit?>()

    val error = MutableStateFlow<Throwable?>(null)

    fun loadProject(project: ProjectSwitchingLayoutData.Project) {
        viewModelScope.launch {
            try {
                val target = project.content.project
                val content = contentSource.resolveContent(target) ?: download(target, project.content.otaApiUrl)
                contentSource.applyContent(content, invokeCallbacks = true)
                dismissEvent.value = Unit
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error.value = e
            }
        }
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
