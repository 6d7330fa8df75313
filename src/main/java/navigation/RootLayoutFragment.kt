package navigation

/**
 * The fragment that holds the root layout in the main activity's container; features open from it.
 */
open class RootLayoutFragment : NavigationController<RootLayoutFragment>(), FeatureHost<RootLayoutFragment>
