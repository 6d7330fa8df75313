package plugins

import com.allevan.pelvalia.registration.model.RegistrationData

/**
 * Keeps what the registration page handed over once the attendee is authenticated.
 */
interface RegistrationProcessor {
    fun save(data: RegistrationData)
}
