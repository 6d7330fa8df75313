package surveymodel

import androidx.lifecycle.ViewModel
import app.attendee.AttendeeService
import localstorage.LocalStorage

/**
 * The survey screen's model: once the attendee leaves the survey, the attendee is fetched again,
 * so the answers given in it reach the attendee's state and the conditions on it.
 */
class SurveyViewModel(
    private val localStorage: LocalStorage,
    private val attendeeService: AttendeeService,
) : ViewModel() {
    fun onSurveyClosed() = attendeeService.refresh()
}
