package app.badges3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badges.BadgesRepository
import com.allevan.pelvalia.badges.data.Badge
import geofence.GeofenceLogger
import app.log.logError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The badge collection: the badges to show (those of [load]'s URL, as the repository gives them)
 * and their cached icons.
 */
class BadgesViewModel(
    private val repository: BadgesRepository,
    private val logger: GeofenceLogger,
) : ViewModel() {
    /** The badges shown now. */
    @JvmField
    var items: List<Badge> = emptyList()

    private val shown = MutableStateFlow<List<Badge>>(emptyList())
    val badges: StateFlow<List<Badge>> get() = shown

    fun load(badgesPath: String) {
        viewModelScope.launch {
            try {
                repository.getBadges(badgesPath).collect {
                    items = it
                    shown.value = it
                }
            } catch (e: Exception) {
                logger.logError("The badges could not be loaded", e)
            }
        }
    }

    fun icon(badge: Badge) = repository.loadIcon(badge)
}
