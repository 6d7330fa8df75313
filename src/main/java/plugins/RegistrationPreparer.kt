package plugins

import app.network.prepare.PrepareResult
import com.allevan.pelvalia.registration.model.RegistrationLayoutData

/**
 * Prepares the registration page of a screen: the address to load and the cookies to set first.
 */
interface RegistrationPreparer {
    suspend fun resolve(data: RegistrationLayoutData): PrepareResult
}
