/*
 * Stores the URL resolver, attendee service and registration handler passed to its constructor,
 * each first given to m_2.e with its parameter name; the class adds no behaviour of its own.
 */
package app.onboarding3;

import Tc.m_2;

import androidx.lifecycle.ViewModel;

import app.attendee.AttendeeService;
import app.common.ProjectUrlResolver;
import app.registration.RegistrationHandler;

public final class RegistrationViewModel extends ViewModel {
    public final ProjectUrlResolver localStorage;
    public final AttendeeService attendeeService;
    public final RegistrationHandler registrationManager;

    public RegistrationViewModel(ProjectUrlResolver localStorage, AttendeeService attendeeService,
        RegistrationHandler registrationManager) {

        super();

        m_2.e(localStorage, "localStorage");
        m_2.e(attendeeService, "attendeeService");
        m_2.e(registrationManager, "registrationManager");

        // The fields are final and assigned only after all three m_2.e calls return.
        this.localStorage = localStorage;
        this.attendeeService = attendeeService;
        this.registrationManager = registrationManager;
    }
}
