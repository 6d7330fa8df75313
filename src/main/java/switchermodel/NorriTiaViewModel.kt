package switchermodel

import androidx.lifecycle.ViewModel
import app.files.ContentSource
import app.norritia.NorriTiaAdapter
import di.resolve

/**
 * The project switcher's state: its rows (the header, then one per project), the project whose
 * content is applied and the project the user selected, at first that one.
 */
class NorriTiaViewModel : ViewModel() {
    var data: List<NorriTiaAdapter.ListEntry> = emptyList()

    @JvmField
    val activeProject: ContentSource = resolve()

    @JvmField
    var selectedId: String? = activeProject.currentProject()

    fun items(): List<NorriTiaAdapter.ListEntry> = data
}
