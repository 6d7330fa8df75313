package app.ui.viewmodel

import androidx.lifecycle.ViewModel

/** The view model of a detail screen: the item it shows may be kept in the user's schedule. */
abstract class DetailViewModel : ViewModel() {
    /** Adds the item [itemId] to the user's schedule when [kept], else takes it out. */
    abstract fun setKept(itemId: Any, kept: Boolean)
}
