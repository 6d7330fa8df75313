package navigation

import androidx.fragment.app.Fragment
import app.options.NavigationOptions

/**
 * The host a pushed feature is presented in: its first screen fills it, later pushes slide in on
 * top of it.
 */
class BaseFragment2 : PresentableFragment(), FeatureHost<BaseFragment2> {
    override fun attachWithTransition(layout: Fragment, navigationOptions: NavigationOptions?) =
        FeatureHost.FeatureNavigation.pushWithSlide(this, layout)
}
