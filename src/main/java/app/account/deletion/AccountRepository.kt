package app.account.deletion

import app.common.ProjectUrlResolver
import app.registration.RegistrationHandler
import com.allevan.pelvalia.PelvaliaRequest
import localstorage.LocalStorage
import pelvalia.api.PelvaliaApi
import retrofit2.HttpException
import settings.registrationSettings
import java.net.HttpURLConnection

/**
 * The attendee's account at [apiUrl]: deleting it sends the password with the session token; once
 * deleted, the session is cleared. A refused password (403) leaves everything as it was.
 */
class AccountRepository(
    private val api: PelvaliaApi,
    private val localStorage: LocalStorage,
    private val registrationHandler: RegistrationHandler,
    private val apiUrl: String,
) {
    suspend fun delete(password: String): DeletionResult {
        val jwt = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().jwt().get()
        try {
            api.deleteAccount(apiUrl, "Bearer $jwt", PelvaliaRequest.AccountDeletion(password))
        } catch (e: HttpException) {
            if (e.code() == HttpURLConnection.HTTP_FORBIDDEN) return DeletionResult.WRONG_PASSWORD
            throw e
        }
        registrationHandler.clearSession()
        return DeletionResult.SUCCESS
    }
}
