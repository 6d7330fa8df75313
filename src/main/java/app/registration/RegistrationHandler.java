/*
 * Contract for registration work: wiping the stored session, resolving a layout as a suspending
 * call that takes a Continuation, and saving registration data.
 */
package app.registration;

import kotlin.coroutines.Continuation;

import com.allevan.pelvalia.registration.model.RegistrationData;
import com.allevan.pelvalia.registration.model.RegistrationLayoutData;

public abstract interface RegistrationHandler {
    public abstract void clearSession();

    public abstract Object resolveLayout(RegistrationLayoutData data, Continuation $completion);

    public abstract void saveRegistration(RegistrationData registrationData);
}
