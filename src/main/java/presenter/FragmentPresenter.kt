package presenter

import androidx.fragment.app.FragmentManager

/**
 * Presents features in the main activity's fragment container, attached on every resume.
 */
class FragmentPresenter {
    var fragmentManager: FragmentManager? = null
        private set
    var containerId: Int = 0
        private set

    fun attach(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }
}
