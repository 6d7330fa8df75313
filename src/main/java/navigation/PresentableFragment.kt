package navigation

import androidx.fragment.app.Fragment

/**
 * A host presented over the root layout's content; the screens pushed in it stack inside it and
 * close together with it.
 */
abstract class PresentableFragment : NavigationController<Fragment>()
