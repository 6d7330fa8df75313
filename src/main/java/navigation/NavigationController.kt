package navigation

import androidx.fragment.app.Fragment

/**
 * A fragment that navigates within its own child fragment manager; back presses pop the innermost
 * one first.
 */
abstract class NavigationController<T : Fragment> : Fragment()
