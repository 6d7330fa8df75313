package plugins

import app.common.ProjectUrlResolver
import app.network.prepare.PrepareResult
import com.allevan.pelvalia.registration.model.RegistrationLayoutData
import copyroutine.CopyRoutine
import localstorage.LocalStorage
import settings.registrationSettings

/**
 * Opens the registration page of a screen: while the attendee has a session, the page's cookies
 * for it come with the address, so the page opens signed in.
 */
class CopyRoutineHandler(
    private val copyRoutine: CopyRoutine,
    private val localStorage: LocalStorage,
) : RegistrationPreparer {
    override suspend fun resolve(data: RegistrationLayoutData): PrepareResult {
        val url = data.url
        val signedIn = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().jwt().get() != null
        val cookies = if (signedIn) copyRoutine.copy(url) else emptyList()
        return PrepareResult(url, *cookies.toTypedArray())
    }
}
