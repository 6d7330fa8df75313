package app.viewmodel

import androidx.fragment.app.Fragment

/**
 * The screen that holds the pages of an onboarding, which its onboarding recipe fills as pages are
 * completed; the recipe fails with [Loader.LoadException] when it has no page to show.
 */
interface ViewModelHolder {
    /** Shows [layout] in place of the page shown; [swiped] slides it in. */
    fun showLayout(layout: Fragment, swiped: Boolean)

    /** Leaves the onboarding. */
    fun close()

    class Loader {
        class LoadException(message: String?, cause: Throwable? = null) : Exception(message, cause)
    }
}
