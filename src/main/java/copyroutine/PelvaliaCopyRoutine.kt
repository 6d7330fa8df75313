package copyroutine

import app.common.ProjectUrlResolver
import app.files.ContentSource
import localstorage.LocalStorage
import pelvalia.api.PelvaliaApi
import settings.registrationSettings

/**
 * Asks the registration page at the URL, with the attendee's session token, for the cookies of
 * that session, for the project the content shows now.
 */
class PelvaliaCopyRoutine(
    private val localStorage: LocalStorage,
    private val contentManager: ContentSource,
    private val api: PelvaliaApi,
) : CopyRoutine {
    override suspend fun copy(url: String): List<String> {
        val resolver = localStorage as ProjectUrlResolver
        val project = contentManager.currentProject()?.let(resolver::forProject) ?: resolver
        val jwt = project.projectConfig.registrationSettings().jwt().get() ?: return emptyList()
        return api.postCopy(url, "Bearer $jwt").cookies
    }
}
