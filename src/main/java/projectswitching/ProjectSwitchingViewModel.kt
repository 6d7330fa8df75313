package projectswitching

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allevan.interfacekit.multiproject.ProjectSwitchingLayoutData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ProjectSwitchRepository

/**
 * Switches the program to the chosen project through the [repository], on the view model's own
 * [dispatcher]. Once applied, [dismissEvent] is set; a failure is given by [error].
 */
internal class ProjectSwitchingViewModel(
    private val repository: ProjectSwitchRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    val dismissEvent = MutableLiveData<Unit?>()

    val error = MutableStateFlow<Throwable?>(null)

    fun loadProject(project: ProjectSwitchingLayoutData.Project) {
        viewModelScope.launch {
            try {
                withContext(dispatcher) { repository.switchTo(project) }
                dismissEvent.value = Unit
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error.value = e
            }
        }
    }
}
