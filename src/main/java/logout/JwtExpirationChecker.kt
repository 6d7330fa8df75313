package logout

import app.assembly.RootLayoutFactory
import app.common.ProjectUrlResolver
import app.registration.RegistrationHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import localstorage.LocalStorage
import settings.registrationSettings
import java.util.Base64

/**
 * Checks the session token (a JWT) the registration page gave: once its expiry ("exp", in seconds)
 * is past, the session is cleared and the root layout built again for a signed-out attendee.
 */
class JwtExpirationChecker @JvmOverloads constructor(
    private val manager: RegistrationHandler,
    private val localStorage: LocalStorage,
    private val rootLayoutManager: RootLayoutFactory,
    private val now: () -> Long = System::currentTimeMillis,
) {
    /** True when the kept token has expired; no token, or one without an expiry, has not. */
    fun isExpired(): Boolean {
        val jwt = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().jwt().get() ?: return false
        val payload = jwt.split('.').getOrNull(1) ?: return false
        val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject
        val expiry = claims["exp"]?.jsonPrimitive?.long ?: return false
        return expiry * 1000 <= now()
    }

    /** Signs out when the token has expired; tells whether it did. */
    suspend fun check(): Boolean {
        if (!isExpired()) return false
        manager.clearSession()
        rootLayoutManager.launchUpdate()
        return true
    }
}
