package navigation

import androidx.fragment.app.Fragment

/**
 * The fragment that holds the root layout in the main activity's container.
 */
open class RootLayoutFragment : Fragment()
