package navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.allevan.app.R

/**
 * A fragment that navigates within its own child fragment manager, in the container it shows;
 * back presses pop the innermost one first.
 */
abstract class NavigationController<T : Fragment> : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.feature_container }

    fun getContainerId(): Int = R.id.feature_container

    fun getChildFragmentManager2(): FragmentManager = childFragmentManager
}
